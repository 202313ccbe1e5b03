package uqu.edu.sa.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import uqu.edu.sa.db.entity.MarksUploadSpinnerStatusEntity;

/**
 * For managing MarksUploadSpinnerStatus entities.
 */
public interface MarksUploadSpinnerStatusDao {

	/**
     * For inserting a spinner status into DB
     * @param entity
     * @return the row id
     */
    public long insert(MarksUploadSpinnerStatusEntity entity);

    /**
     * For deleting a spinner status from DB
     * @param entity
     */
    public void delete(MarksUploadSpinnerStatusEntity entity);

    /**
     * For updating a spinner status in DB
     * @param entity
     */
    public void update(MarksUploadSpinnerStatusEntity entity);


    /**
     * For getting spinner statuses from DB.
     * @return a List of spinner statuses.
     */
    public LiveData<List<MarksUploadSpinnerStatusEntity>> getAllSpinnerStatus(String lang);


    /**
     * For deleting all spinner statuses from DB.
     */
    public void deleteAll();


}
