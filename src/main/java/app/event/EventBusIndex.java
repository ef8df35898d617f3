/*
 * Supplies EventBus with subscriber metadata. A static block fills one map from subscriber class
 * to a SimpleSubscriberInfo that names each subscribing method, its event type and its thread
 * mode, and getSubscriberInfo looks classes up in that map.
 */
package app.event;

import app.common.eventbus.EventBusHelper;
import app.common.eventbus.IntHolder;
import com.tellalia.qipaoxian.databean.ClassifyCallbackData;
import com.tellalia.qipaoxian.databean.UserLoginCallbackBean;
import com.tellalia.qipaoxian.view.activity.MainActivity;
import com.tellalia.qipaoxian.view.fragment.ClassifyFragment;
import com.tellalia.qipaoxian.view.fragment.SelfFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

//将所有的订阅方法登记到一个Map中，按订阅类查找对应的订阅信息
public class EventBusIndex implements SubscriberInfoIndex {
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFO_INDEX;

    static {
        // Filled once in the static block; because the map is keyed by class, a second putIndex
        // for the same class would replace the first entry.
        SUBSCRIBER_INFO_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument lets EventBus also check the subscriber's superclasses; every method
        // listed here uses ThreadMode.MAIN and so is delivered on the Android main thread.
        putIndex(new SimpleSubscriberInfo(ClassifyFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("subItemClickHandler", ClassifyCallbackData.DataBean.ChildListBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(EventBusHelper.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEventBus", EventBusHelper.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MainActivity.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("switchClassifyFragment", IntHolder.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SelfFragment.class,
                true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("loginSucHandler", UserLoginCallbackBean.DataBean.UserInfoBean.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INFO_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INFO_INDEX.get(subscriberClass);
        // Classes missing from the map give null.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
