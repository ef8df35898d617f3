package app.mvp;

/**
 * Mode层，业务数据模型
 *
 */
public interface DataSource {

}
