/*
 * Four list-loading outcomes that carry no code or text, only the constants themselves.
 */
package route;

/**
 * 列表加载的结果，决定下拉刷新、加载更多和空页面的显示。
 */
public enum LoadingState {
    LOADING_COMPLETE,
    LOADING_FAIL,
    LOADING_NO_DATA,
    LOADING_END
}
