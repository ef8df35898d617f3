/*
 * Sets up app-wide services once, in the main process only. onCreate stores the application in the
 * static instance field, adds a logger sink, sets the image request holder, starts the event bus
 * and then starts crash reporting. Any other process returns early, so instance stays null there
 * and none of these services exist.
 */
package com.tellalia.qipaoxian.application;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

import app.common.AppUtils;
import app.common.RandomPrefixLogPrinter;
import app.common.SwitchFilter;
import app.common.eventbus.EventBusHelper;
import app.common.image.ImageLoaderHolder;
import app.common.image.RequestBuilderHolder;
import app.logging.LoggerConfig;
import app.logging.LoggerHolder;

public class MyApplication extends Application {

    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        //解决开启其它进程时重复初始化的问题
        String curProcessName = AppUtils.getCurrentProcessName(this);
        // A secondary process leaves here before anything is set, so instance remains null in that
        // process.
        if (!curProcessName.equals(getPackageName())) {
            return;
        }

        // instance must be set before the crash-report strategy below, because that constructor is
        // passed MyApplication.instance.
        instance = this;

        LoggerConfig.Builder builder = new LoggerConfig.Builder();
        builder.showThreadInfo = false;//是否显示线程信息
        builder.methodCount = 3;
        builder.methodOffset = 7;
        builder.tag = "LoggerInfo";
        builder.logStrategy = new RandomPrefixLogPrinter();
        LoggerConfig loggerConfig = new LoggerConfig(builder);
        // The config is wrapped in a SwitchFilter built with false and added to the shared
        // logger's sinks.
        LoggerHolder.logger.sinks.add(new SwitchFilter(loggerConfig, false));

        //ImageLoader配置
        ImageLoaderHolder.requestHolder = new RequestBuilderHolder();
        //配置发布订阅
        EventBusHelper.initEventBus();
        // 新建Bugly用户策略对象
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(MyApplication.instance);
        // 设置是否上报进程名
        strategy.setUploadProcess(true);

        // The strategy carrying the upload-process flag set above is handed in here.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }
}
