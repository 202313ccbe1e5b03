/*
 * Binds a list of student attendance items to RecyclerView rows, showing each student's name and
 * id and styling the row by its status code. Code 0 draws presence_sm with colorPrimary, 1 draws
 * absence_sm in red, 2 draws apologized in blue, and 3 draws late in yellow. Any other code is
 * drawn like 0 and rewritten to 0. Tapping a card opens the details screen for the course and
 * student. The "more" popup restyles the row, stores the chosen code in the item and reports the
 * student id and code to the listener given at construction. The swipe holder's two actions only
 * restyle the row and call closeOpened, so setItemTouchHelperExtension must be called before they
 * are tapped.
 */
package uqu.edu.sa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uqu.edu.sa.Model.AttendanceCoursesItem;
import uqu.edu.sa.Model.AttendanceStudentItem;
import uqu.edu.sa.R;
import uqu.edu.sa.activities.AttendanceStudentsDetailsActivity;
import uqu.edu.sa.callbacks.AttenanceViewClickListener;
import uqu.edu.sa.utils.swipeutils.Extension;
import uqu.edu.sa.utils.swipeutils.ItemTouchHelperExtension;

/**
 * The adapter keeps the caller's list, not a copy, so move() and the status writes made from rows
 * change the same list the caller holds.
 */
public class AttendanceStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private  Context mContext;
    private  ArrayList<AttendanceStudentItem> items;
    /**
     * The course item is passed unchanged to the details screen when a card is tapped.
     */
    private AttendanceCoursesItem attendanceCoursesItem;
    private int weekNo;
    private int timeCode;
    private int dayCode;
    /**
     * Receives the row's colour-strip view, the student id and the new status code after each
     * popup choice.
     */
    private AttenanceViewClickListener itemListener;
    /**
     * This field is null until setItemTouchHelperExtension is called, and both swipe action clicks
     * call closeOpened on it.
     */
    private ItemTouchHelperExtension mItemTouchHelperExtension;
    public AttendanceStudentAdapter(Context context,int weekNo, int timeCode, int dayCode,
                                    AttendanceCoursesItem attendanceCoursesItem,ArrayList<AttendanceStudentItem> items,AttenanceViewClickListener itemListener) {
        this.items = items;
        this.attendanceCoursesItem = attendanceCoursesItem;
        this.mContext = context;
        this.weekNo = weekNo;
        this.timeCode = timeCode;
        this.dayCode = dayCode;
        this.itemListener=itemListener;
    }

    /**
     * Both from and to are positions in the current list. A value outside the list makes ArrayList
     * throw IndexOutOfBoundsException before any notification is sent.
     */
    public void move(int from, int to) {
        AttendanceStudentItem fromItem = items.remove(from);
        // After the remove, adding at the target leaves the item at index to, as notifyItemMoved
        // expects. For example, from 1 to 4 inserts at index 4.
        items.add(to, fromItem);
        notifyItemMoved(from, to);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The swipe holder's action clicks read this field when they fire, so it can be set after the
     * holders are created but must be set before the actions are used.
     */
    public void setItemTouchHelperExtension(ItemTouchHelperExtension itemTouchHelperExtension) {
        mItemTouchHelperExtension = itemTouchHelperExtension;
    }

    /**
     * A constant type means every row shares one layout and one holder class.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves the view unattached, because RecyclerView adds it to the parent
        // itself.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.attendance_student_item, parent, false);

        return new AttendanceStudentsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A holder that is not recyclable is not reused for another position, so the listeners and
        // styling bound below stay with this row.
        holder.setIsRecyclable(false);
        // The cast on the next line relies on onCreateViewHolder returning an
        // AttendanceStudentsViewHolder for the single view type.
        AttendanceStudentItem content = items.get(position);
        ((AttendanceStudentsViewHolder) holder).bind(content);
    }


    /**
     * <p> View holder for student
     */
    public class AttendanceStudentsViewHolder extends RecyclerView.ViewHolder {
        TextView student_name;
        TextView student_desc;
        ImageView morebtn;
        ImageView dotshape;
        public View mViewContent;
        public RelativeLayout viewForeground;
        ImageButton latebutton;
        ImageButton apologizedbutton;
        ImageView leftimg;
        /**
         * This strip's background colour, together with the name and id text colours, shows the
         * status.
         */
        View view;
        CardView card;
        ImageView rightimg;
        /**
         * The width of this container is reported as the swipe action width.
         */
        View mActionContainer;

        public AttendanceStudentsViewHolder(View itemView) {
            super(itemView);
            mViewContent = itemView.findViewById(R.id.main_content_view);
            mActionContainer = itemView.findViewById(R.id.view_list_repo_action_container);
            student_name = itemView.findViewById(R.id.student_name);
            student_desc = itemView.findViewById(R.id.student_desc);
            rightimg= itemView.findViewById(R.id.rightimg);
            leftimg= itemView.findViewById(R.id.leftimg);
            dotshape=itemView.findViewById(R.id.dotshape);
            morebtn=itemView.findViewById(R.id.morebtn);
            apologizedbutton=itemView.findViewById(R.id.apologizedbutton);
            latebutton=itemView.findViewById(R.id.latebutton);
            view=itemView.findViewById(R.id.view);
            card= itemView.findViewById(R.id.card);
            viewForeground = itemView.findViewById(R.id.viewForeground);
        }

        /**
         * Sets the text, wires the card and "more" listeners, then styles the row from the item's
         * current status. The listeners capture this item, so a popup choice updates the item
         * bound to this row.
         */
        public void bind(AttendanceStudentItem testModel) {
            student_name.setText(String.valueOf(testModel.getStudent_name()));
            // The id is converted to text first because setText with a number would treat it as a
            // string resource id.
            student_desc.setText(String.valueOf(testModel.getStudent_id()));

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AttendanceStudentsDetailsActivity.start(mContext,attendanceCoursesItem,testModel.getStudent_id());
                }
            });
            morebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is anchored to the more button and inflated fresh on each tap.
                    PopupMenu popup = new PopupMenu(mContext, morebtn);
                    //Inflating the Popup using xml file
                    popup.getMenuInflater()
                            .inflate(R.menu.attendance_popup_menu, popup.getMenu());

                    //registering popup with OnMenuItemClickListener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        // Each branch restyles the row, stores codes 0 to 3 in the item and
                        // reports the same code. A menu id matching no branch changes nothing but
                        // still returns true, which consumes the click.
                        public boolean onMenuItemClick(MenuItem item) {

                            if (item.getItemId()==R.id.present){

                                dotshape.setVisibility(View.VISIBLE);
                                apologizedbutton.setVisibility(View.GONE);
                                latebutton.setVisibility(View.GONE);
                                rightimg.setImageResource(R.drawable.absence_lg);
                                leftimg.setImageResource(R.drawable.absence_lg);
                                dotshape.setBackground(mContext.getResources().getDrawable(R.drawable.presence_sm));
                                view.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                                student_name.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                                student_desc.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                                // Storing the code in the item lets a later bind redraw the same
                                // style through the status checks below.
                                testModel.setStatus(0);
                                // The first argument is the colour-strip field view, which the
                                // holder's view field shadows over the onClick parameter.
                                itemListener.attenanceViewListClicked(view,testModel.getStudent_id(),0);
                            }else if (item.getItemId()==R.id.absent){

                                dotshape.setVisibility(View.VISIBLE);
                                apologizedbutton.setVisibility(View.GONE);
                                latebutton.setVisibility(View.GONE);
                                rightimg.setImageResource(R.drawable.presence_lg);
                                leftimg.setImageResource(R.drawable.presence_lg);
                                dotshape.setBackground(mContext.getResources().getDrawable(R.drawable.absence_sm));
                                view.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                                student_name.setTextColor(mContext.getResources().getColor(R.color.red));
                                student_desc.setTextColor(mContext.getResources().getColor(R.color.red));
                                // Code 1 pairs with the red styling and absence_sm dot above.
                                testModel.setStatus(1);
                                itemListener.attenanceViewListClicked(view,testModel.getStudent_id(),1);
                            }
                            else if (item.getItemId()==R.id.apologized){

                                dotshape.setBackground(mContext.getResources().getDrawable(R.drawable.apologized));
                                rightimg.setImageResource(R.drawable.presence_lg);
                                leftimg.setImageResource(R.drawable.presence_lg);
                                view.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                                student_name.setTextColor(mContext.getResources().getColor(R.color.blue));
                                student_desc.setTextColor(mContext.getResources().getColor(R.color.blue));
                                dotshape.setVisibility(View.VISIBLE);
                                apologizedbutton.setVisibility(View.GONE);
                                latebutton.setVisibility(View.GONE);
                                // Code 2 pairs with the blue styling and apologized dot above.
                                testModel.setStatus(2);
                                itemListener.attenanceViewListClicked(view,testModel.getStudent_id(),2);
                            }
                            else if (item.getItemId()==R.id.late) {

                                dotshape.setBackground(mContext.getResources().getDrawable(R.drawable.late));
                                rightimg.setImageResource(R.drawable.presence_lg);
                                leftimg.setImageResource(R.drawable.presence_lg);
                                view.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));
                                student_name.setTextColor(mContext.getResources().getColor(R.color.yellow));
                                student_desc.setTextColor(mContext.getResources().getColor(R.color.yellow));
                                dotshape.setVisibility(View.VISIBLE);
                                apologizedbutton.setVisibility(View.GONE);
                                latebutton.setVisibility(View.GONE);
                                // Code 3 pairs with the yellow styling and late dot above.
                                testModel.setStatus(3);
                                itemListener.attenanceViewListClicked(view,testModel.getStudent_id(),3);
                            }

                            return true;
                        }
                    });
                    popup.show();
                }
            });
            // These branches repeat the popup styling for each code, so a rebound row looks the
            // same as one just changed through the menu.
            if (testModel.getStatus()==0) {
                dotshape.setVisibility(View.VISIBLE);
                apologizedbutton.setVisibility(View.GONE);
                latebutton.setVisibility(View.GONE);
                rightimg.setImageResource(R.drawable.absence_lg);
                leftimg.setImageResource(R.drawable.absence_lg);
                dotshape.setBackground(mContext.getResources().getDrawable(R.drawable.presence_sm));
                view.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                student_name.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                student_desc.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }else if (testModel.getStatus()==1) {

                dotshape.setVisibility(View.VISIBLE);
                apologizedbutton.setVisibility(View.GONE);
                latebutton.setVisibility(View.GONE);
                rightimg.setImageResource(R.drawable.presence_lg);
                leftimg.setImageResource(R.drawable.presence_lg);
                dotshape.setBackground(mContext.getResources().getDrawable(R.drawable.absence_sm));
                view.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                student_name.setTextColor(mContext.getResources().getColor(R.color.red));
                student_desc.setTextColor(mContext.getResources().getColor(R.color.red));
            }else if (testModel.getStatus()==2) {

                dotshape.setVisibility(View.VISIBLE);
                apologizedbutton.setVisibility(View.GONE);
                latebutton.setVisibility(View.GONE);
                rightimg.setImageResource(R.drawable.presence_lg);
                leftimg.setImageResource(R.drawable.presence_lg);
                dotshape.setBackground(mContext.getResources().getDrawable(R.drawable.apologized));
                view.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                student_name.setTextColor(mContext.getResources().getColor(R.color.blue));
                student_desc.setTextColor(mContext.getResources().getColor(R.color.blue));

            }else if (testModel.getStatus()==3){

                dotshape.setVisibility(View.VISIBLE);
                apologizedbutton.setVisibility(View.GONE);
                latebutton.setVisibility(View.GONE);
                rightimg.setImageResource(R.drawable.presence_lg);
                leftimg.setImageResource(R.drawable.presence_lg);
                dotshape.setBackground(mContext.getResources().getDrawable(R.drawable.late));
                view.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));
                student_name.setTextColor(mContext.getResources().getColor(R.color.yellow));
                student_desc.setTextColor(mContext.getResources().getColor(R.color.yellow));


            }else {
                // For an unknown code such as 7 or -1, the row is drawn as code 0 and the item is
                // set to 0, without calling itemListener.
                dotshape.setVisibility(View.VISIBLE);
                apologizedbutton.setVisibility(View.GONE);
                latebutton.setVisibility(View.GONE);
                rightimg.setImageResource(R.drawable.absence_lg);
                leftimg.setImageResource(R.drawable.absence_lg);
                dotshape.setBackground(mContext.getResources().getDrawable(R.drawable.presence_sm));
                view.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
                student_name.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                student_desc.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                testModel.setStatus(0);
            }
        }
    }

    /**
     * Adds two swipe action views to the base holder and implements Extension so the swipe helper
     * can ask how far the row opens.
     */
    public class ItemSwipeWithActionWidthViewHolder extends AttendanceStudentsViewHolder implements Extension {
        public View mActionViewDelete;
        View mActionViewRefresh;

        public ItemSwipeWithActionWidthViewHolder(View itemView) {
            super(itemView);
            // The inflated layout must contain both action ids, because setting their listeners
            // below would otherwise throw NullPointerException.
            mActionViewDelete = itemView.findViewById(R.id.view_list_repo_action_delete);
            mActionViewRefresh = itemView.findViewById(R.id.view_list_repo_action_update);
            // This action gives the row the late styling (yellow) but does not change the item's
            // status or call itemListener, then closes the opened swipe.
            mActionViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dotshape.setBackground(mContext.getResources().getDrawable(R.drawable.late));
                    view.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));
                    student_name.setTextColor(mContext.getResources().getColor(R.color.yellow));
                    student_desc.setTextColor(mContext.getResources().getColor(R.color.yellow));
                    mItemTouchHelperExtension.closeOpened();

                }
            });
            // This action gives the row the apologized styling (blue), also without a status write
            // or listener call, then closes the opened swipe.
            mActionViewRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dotshape.setBackground(mContext.getResources().getDrawable(R.drawable.apologized));
                    view.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                    student_name.setTextColor(mContext.getResources().getColor(R.color.blue));
                    student_desc.setTextColor(mContext.getResources().getColor(R.color.blue));
                    mItemTouchHelperExtension.closeOpened();
                }
            });
        }

        @Override
        public float getActionWidth() {
            // This is the container's laid-out width, which is 0 until the view has been measured
            // and laid out.
            return mActionContainer.getWidth();
        }
    }
    /**
     * Searches the given list, not the adapter's own items, and returns the first index with a
     * matching student id, or -1 if none matches. For example, ids [5, 9, 9] with id 9 return 1.
     */
    public int getElementThatContains(ArrayList<AttendanceStudentItem> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStudent_id()==id)
                return i;
        }
        return -1;
    }
}
