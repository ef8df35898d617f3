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

import m.a.a.s.a;
import m.a.a.s.b;
import m.a.a.s.c;
import m.a.a.s.d;

import org.greenrobot.eventbus.ThreadMode;

//将所有的订阅方法登记到一个Map中，按订阅类查找对应的订阅信息
public class EventBusIndex implements c {
    /**
     * Keyed by subscriber class. Each entry lists handler method names, event types and thread
     * mode. Every handler here runs on the main thread.
     */
    public static final Map<Class<?>, b> SUBSCRIBER_INFO_INDEX;

    static {
        SUBSCRIBER_INFO_INDEX = new HashMap<Class<?>, b>();

        // Handler names are plain strings. They must match the declared method name and parameter
        // type in the listed class, so a rename needs this entry changed too.
        putIndex(new a(ClassifyFragment.class,
                true, new d[]{
                new d("subItemClickHandler", ClassifyCallbackData.DataBean.ChildListBean.class, ThreadMode.MAIN),
        }));

        putIndex(new a(EventBusHelper.class,
                true, new d[]{
                new d("onEventBus", EventBusHelper.class, ThreadMode.MAIN),
        }));

        putIndex(new a(MainActivity.class,
                true, new d[]{
                new d("switchClassifyFragment", IntHolder.class, ThreadMode.MAIN),
        }));

        putIndex(new a(SelfFragment.class,
                true, new d[]{
                new d("loginSucHandler", UserLoginCallbackBean.DataBean.UserInfoBean.class, ThreadMode.MAIN),
        }));

    }

    /**
     * A later entry with an equal key replaces the earlier one.
     */
    private static void putIndex(b info) {
        SUBSCRIBER_INFO_INDEX.put(info.b(), info);
    }

    /**
     * Returns null for any class not registered above.
     */
    @Override
    public b a(Class<?> subscriberClass) {
        b info = SUBSCRIBER_INFO_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
