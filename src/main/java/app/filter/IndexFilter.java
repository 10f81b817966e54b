package app.filter;

/**
 * 索引过滤器接口，用于根据索引筛选元素
 * 
 * 该接口提供了一种通用的索引过滤机制，允许调用方定义自定义的过滤逻辑。
 *
 */
public interface IndexFilter {
    
    /**
     * 判断指定索引的元素是否应该被接受
     * 
     * @param index 要检查的元素索引
     * @return true表示接受该索引对应的元素，false表示拒绝
     */
    boolean accept(int index);
}
