package cn.net.talnelin.xcapp.content.aachartcorelib.aatools;

/**
 * Direction a linear gradient runs in; each constant's comment gives its start and end sides.
 */
public enum  AALinearGradientDirection {
    ToTop,      // 垂直方向(从下到上)
    ToBottom,  // 垂直方向(从上到下)
    ToLeft,     // 水平方向(从右到左)
    ToRight,   // 水平方向（从左到右）
    ToTopLeft,  // 对角线方向(从右下到左上)
    ToTopRight, // 对角线方向(从左下到右上)
    ToBottomLeft, // 对角线方向(从右上到左下)
    ToBottomRight // 对角线方向(从左上到右下)
}
