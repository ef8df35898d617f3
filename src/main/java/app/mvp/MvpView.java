package app.mvp;

/**
 * 基本界面任务具体实现，配合{@link Presenter}
 * 1、显示错误信息<br>
 * 2、功能实现<br>
 *
 */
public interface MvpView {


    /**
     * 界面是否处于活动状态
     */
    boolean isActive();

    /**
     * show error
     */
    void showError(String msg);

    /**
     * 功能实现
     *
     * @param flag     操作标识
     * @param object   功能实现时所传递的对象
     * @param flagName 请求接口标识名
     */
    void onData(int flag, String flagName, Object object);

}
