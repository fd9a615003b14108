/*
 * Only names the outcomes and carries no data or behaviour of its own.
 */
package b6;

/**
 * 分页加载结果：本页完成、失败、无数据、已到末页
 */
public enum LoadMoreState {
    LOADING_COMPLETE,
    LOADING_FAIL,
    LOADING_NO_DATA,
    LOADING_END
}
