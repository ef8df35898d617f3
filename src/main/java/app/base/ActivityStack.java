/*
 * Holds one static stack of activities that BaseActivity creates on first need, pushes to in
 * onCreate and removes from in onDestroy.
 */
package app.base;

import android.app.Activity;

import java.util.Stack;

/**
 * 保存已创建的 Activity 栈
 *
 */
public class ActivityStack {

    public static Stack<Activity> activities;

    private ActivityStack() {
    }

    public static class InstanceHolder {
        public static final ActivityStack INSTANCE = new ActivityStack();
    }

}
