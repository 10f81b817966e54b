package magicindicator.helper;

// 滚动状态
public interface ScrollState {
    // 空闲没移动
    int STATE_IDLE = 0;
    // 拖动
    int STATE_DRAGGING = 1;
    // 结束中
    int STATE_SETTLING = 2;
}
