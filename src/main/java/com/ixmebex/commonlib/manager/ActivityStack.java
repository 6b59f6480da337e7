/*
 * Keeps a static list of BaseActivity screens so that all of them, or all of one exact class, can
 * be finished at once. Entries change only through explicit push and remove calls.
 */
package com.ixmebex.commonlib.manager;

import com.ixmebex.commonlib.activity.BaseActivity;

import java.util.Stack;

public class ActivityStack {
	public static Stack<BaseActivity> activities = new Stack<BaseActivity>();
	
	public static void push(BaseActivity activity) {
		activities.add(activity);
	}
	
	public static void remove(BaseActivity activity) {
		if (activities.size() > 0 && activity != null)
			activities.remove(activity);
	}
		
	public static void finishAll() {
		for (BaseActivity activity : activities) {
			if (!activity.isFinishing())
				activity.finish();
		}
	}
	
	/**
	 * Matches the exact runtime class, so subclasses of c are not finished.
	 */
	public static void finishAllOfClass(Class c) {
		for (BaseActivity activity : activities) {
			if (c.equals(activity.getClass()) && !activity.isFinishing())
				activity.finish();
		}
	}
}
