package app.mvp;

/**
 * 逻辑管理器，用于处理DataSource和View之间的交互
 * 管理者（负责Model和view之间的交互）
 * 统一 Model层与 View层，起到桥梁作用，对两层进行解耦
 *
 */
public interface Presenter {
}
