/*
 * Lists six bar render modes: three directions, each with and without duplication.
 */
package su.ixneren.kislorod4ik.advanced.client.utils;

public enum TypeBarRender {
    HORIZONTAL_NO_DUPLICATE,
    VERTICAL_NO_DUPLICATE,
    BOTTOM_NO_DUPLICATE,
    HORIZONTAL_DUPLICATE,
    VERTICAL_DUPLICATE,
    BOTTOM_DUPLICATE
}
