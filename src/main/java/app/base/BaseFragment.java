/*
 * Base for the app's fragments. onCreateView builds the presenter, runs initData, registers with
 * EventBus if EventBusHelper asks, inflates getLayoutId, binds views and calls initView.
 * onDestroyView unbinds, unregisters, disposes the presenter's subscriptions and clears the flags.
 * The flags created, userVisible and loaded feed canLoadData so data loads once the fragment is
 * both created and shown. Toast and loading-dialog calls are passed to the hosting BaseActivity.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.common.eventbus.EventBusHelper;
import app.mvp.Presenter;
import app.mvp.request.RequestPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建Fragment基类，通过泛型创建presenter
 *
 */
public abstract class BaseFragment<T extends Presenter> extends Fragment {

    public T presenter;
    /**
     * Kept from ButterKnife.bind in onCreateView so onDestroyView can unbind; onDestroyView
     * expects it to be set.
     */
    public Unbinder unbinder;
    /**
     * Set from both onHiddenChanged and setUserVisibleHint, so it tracks show/hide transactions
     * and pager visibility hints alike.
     */
    public boolean userVisible;
    public boolean loaded;
    public boolean created;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBusHelper.unregisterIfNeeded(this);
        if (presenter != null) {
            if(((RequestPresenter)presenter).disposables != null) {
                ((RequestPresenter)presenter).disposables.dispose();
            }
        }
        // Clearing all three flags makes canLoadData return false until they are set again.
        created = false;
        userVisible = false;
        loaded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = createPresenter();
        initData();
        if(EventBusHelper.needsRegistration(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        // Inflating with attachToRoot false returns the view for the fragment manager to attach;
        // the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    public abstract int getLayoutId();

    public abstract T createPresenter();

    public void initData() {
    }

    /**
     * Fragment跳转到对用Activity
     **/
    public void openActivity(Class<?> cls) {
        // 需要判断 getActivity() 是否存在
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), cls);
            startActivity(intent);
        }
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        // 需要判断 getActivity() 是否存在
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), cls);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        // 需要判断 getActivity() 是否存在
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), cls);
            startActivityForResult(intent, requestCode);
        }
    }

    public abstract void initView(View rootView);

    /**
     * True once the view is created and shown to the user, until the first load marks it loaded.
     */
    public boolean canLoadData() {
        return created && userVisible && !loaded;
    }


    @Override
    public void onHiddenChanged(boolean hidden){
        // For example, showing a hidden fragment passes hidden false and sets userVisible to true.
        userVisible = !hidden;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }


    /**
     * Does nothing when getActivity() is null. Otherwise it must be a BaseActivity, or the cast
     * fails.
     */
    public void showToast(String msg) {
        if (getActivity() != null) {
            ((BaseActivity<?>)getActivity()).showToast(msg);
        }
    }

    /**
     * Same rule as showToast: nothing happens without getActivity(), and the dialog belongs to the
     * activity.
     */
    public void showProgressDialog(boolean isShow) {
        if (getActivity() != null) {
            ((BaseActivity<?>)getActivity()).showProgressDialog(isShow);
        }
    }

}
