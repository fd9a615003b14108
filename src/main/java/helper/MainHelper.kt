package helper

/**
 * 首页辅助对象（MainPresenter 持有，当前无成员）
 */
class MainHelper
