/*
 * Empty DataSource; every RequestPresenter shares the single instance created in the nested
 * holder.
 */
package app.mvp.model;

import app.mvp.DataSource;

/**
 * 负责对业务逻辑方法进行封装，便于管理
 *
 */
public class DataSourceImpl implements DataSource {
    public DataSourceImpl() {
    }

    public static class InstanceHolder {
        public static final DataSourceImpl INSTANCE = new DataSourceImpl();
    }

}
