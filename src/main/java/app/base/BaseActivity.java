/*
 * Base for the app's activities. onCreate registers with EventBus when EventBusHelper asks, pushes
 * the activity on ActivityStack, builds the presenter, then runs initData, setContentView,
 * ButterKnife binding and initView in that order. onDestroy reverses this: it unregisters, leaves
 * the stack, clears input-method references to this activity and disposes the presenter's
 * CompositeDisposable. Helpers start activities with optional extras and request codes, show a
 * shared toast, give MainActivity a double-press exit, and manage one loading dialog per activity.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import app.common.eventbus.EventBusHelper;
import app.mvp.Presenter;
import app.mvp.request.RequestPresenter;
import app.main.core.ui.dialog.LoadingDialog;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.application.MyApplication;
import com.tellalia.qipaoxian.view.activity.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Stack;

/**
 * 创建Activity基类，通过泛型创建presenter
 * 模板设计模式 将创建activity一些基本方法和逻辑统一处理
 *
 */
public abstract class BaseActivity<T extends Presenter> extends AppCompatActivity {

    /**
     * Set in onCreate before initData and initView run, so both can use it; onDestroy reads it as
     * a RequestPresenter.
     */
    public T presenter;

    /**
     * The one toast that showToast reuses.
     */
    public static Toast toast;

    public void openActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * The toast is created on first use from MyApplication.instance; later calls from any activity
     * reuse it and replace its text before showing it again.
     */
    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * Starting at 0 means the first press on MainActivity always shows the tip, since the current
     * time minus 0 is far above 2000.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // On MainActivity only a second press within 2000 ms goes on to super.onBackPressed(). For
        // example, a tip at 10000 and a press at 11500 (1500 ms later) take the else branch. On
        // every other activity each press goes straight to super.onBackPressed().
        if ((this instanceof MainActivity) && (System.currentTimeMillis() - lastBackPressTime) >= 2000) {
            showToast(ResourceUtils.getString(R.string.ExitTip));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }


    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(EventBusHelper.needsRegistration(this)) {
            EventBus.getDefault().register(this);
        }
        // requestWindowFeature has to come before setContentView below, because Android rejects
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The first activity to reach onCreate creates the stack, and it stays in the static field
        // after that.
        if (ActivityStack.InstanceHolder.INSTANCE.activities == null) {
            ActivityStack.InstanceHolder.INSTANCE.activities = new Stack<>();
        }
        ActivityStack.InstanceHolder.INSTANCE.activities.add(this);
        // The presenter and initData run before the layout exists, so neither can reach views yet.
        presenter = createPresenter();
        initData();
        setContentView(getLayoutId());
        // Binding has to follow setContentView so the annotated views exist, and initView runs
        // last so it sees the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    public abstract void initView();

    public void initData() {
    }

    public abstract T createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterIfNeeded(this);
        ActivityStack.InstanceHolder.INSTANCE.activities.remove(this);

        // Reads the named InputMethodManager fields by reflection and nulls each one holding a
        // view of this activity, so the service drops those references. A null field is passed
        // over, a view from another context ends the loop with the remaining names unchecked, and
        // any exception is printed before the next name is tried.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            String[] fieldNames = {"mCurRootView", "mServedView", "mNextServedView"};
            for (String viewName : fieldNames) {
                try {
                    Field field = imm.getClass().getDeclaredField(viewName);
                    if(!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    Object objView = field.get(imm);
                    if (objView != null && objView instanceof View) {
                        View viewTemp = (View) objView;
                        if (viewTemp.getContext() == this) {
                            field.set(imm, null);
                        } else {
                            break;
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        // A disposed CompositeDisposable also disposes anything added to it later, straight away.
        if (presenter != null) {
            if(((RequestPresenter)presenter).disposables != null) {
                ((RequestPresenter)presenter).disposables.dispose();
            }
        }
    }

    // 打开Activit  携带数据
    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        super.startActivity(intent);
    }

    // 打开Activity 并等待返回结果
    public void openActivityForResult(Class<?> clazz , int requestCode) {
        Intent intent = new Intent(this, clazz);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent , int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void  openActivityWithBundleForResult(Class<?> clazz,Bundle bundle , int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * One dialog per activity, created on the first show and reused after that.
     */
    public LoadingDialog progressDialog;
    /**
     * 加载框显示隐藏
     * @param isShow
     */
    public void showProgressDialog(boolean isShow) {
        ResourceUtils.log("showCenterProgressDialog() isShow = " + isShow);
        // Hiding does nothing when no dialog is showing, and showing an already visible dialog
        // leaves it as is, so dialogs never stack. Any exception is logged, not thrown.
        try {
            if (!isShow) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                return;
            }
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    return;
                } else {
                    progressDialog.show();
                    return;
                }
            }
            ResourceUtils.log("initCenterProgressDialog()");
            progressDialog = new LoadingDialog(this);
            progressDialog.show();
        } catch (Exception e) {
            ResourceUtils.logError("", e);
        }
    }
}
