package app.ui

/**
 * 不含成员的标记接口。
 */
interface LayoutMarker
