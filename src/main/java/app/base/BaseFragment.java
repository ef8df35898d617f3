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

/**
 * 创建Fragment基类，通过泛型创建presenter
 *
 */
public abstract class BaseFragment<T extends Presenter> extends Fragment {

    public T presenter;
    public Unbinder unbinder;
    public boolean userVisible;
    public boolean loaded;
    public boolean created;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        created = true;
    }

    @Override
    public void z() {
        super.z();
        unbinder.a();
        EventBusHelper.unregisterIfNeeded(this);
        if (presenter != null) {
            if(((RequestPresenter)presenter).disposables != null) {
                ((RequestPresenter)presenter).disposables.a();
            }
        }
        created = false;
        userVisible = false;
        loaded = false;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = createPresenter();
        initData();
        if(EventBusHelper.needsRegistration(this)) {
            m.a.a.c.c().c(this);
        }
        // Passing false for attach means container only supplies layout parameters. The returned
        // view is added by the caller.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.a(this, view);
        initView2(view);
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
        if (h() != null) {
            Intent intent = new Intent(h(), cls);
            a(intent);
        }
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        // 需要判断 getActivity() 是否存在
        if (h() != null) {
            Intent intent = new Intent(h(), cls);
            intent.putExtras(bundle);
            a(intent);
        }
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        // 需要判断 getActivity() 是否存在
        if (h() != null) {
            Intent intent = new Intent(h(), cls);
            if (t_2 == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            t_2.a(this, intent, requestCode, null);
        }
    }

    public abstract void initView2(View rootView);


    @Override
    public void a(boolean useVisible){
        userVisible = !useVisible;
    }

    @Override
    public void c(boolean isVisibleToUser) {
        super.c(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }


    /**
     * Does nothing when h() is null. Otherwise h() must be a BaseActivity, or the cast fails.
     */
    public void showToast(String msg) {
        if (h() != null) {
            ((BaseActivity<?>)h()).showToast(msg);
        }
    }

    /**
     * Same rule as showToast: nothing happens without h(), and the dialog belongs to the activity.
     */
    public void showProgressDialog(boolean isShow) {
        if (h() != null) {
            ((BaseActivity<?>)h()).showProgressDialog(isShow);
        }
    }

}
