/*
 * Connects the fragment's two ProgressBar fields to the views with ids loadingimage and
 * progressBar, and fails if either view is missing or has another type; unbind clears both fields.
 */
package uqu.edu.sa.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uqu.edu.sa.R;

public class StudentOfferedCoursesFragment_ViewBinding implements Unbinder {
	private StudentOfferedCoursesFragment target;

	public StudentOfferedCoursesFragment_ViewBinding(StudentOfferedCoursesFragment target, View source) {
		this.target = target;
		target.loadingimage = Utils.findRequiredViewAsType(source, R.id.loadingimage, "field 'loadingimage'", ProgressBar.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		StudentOfferedCoursesFragment target = this.target;
		// A second unbind throws, because the first one sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.loadingimage = null;
		target.progressBar = null;
	}
}
