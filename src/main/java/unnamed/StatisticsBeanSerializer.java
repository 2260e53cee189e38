package unnamed;

import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

/**
 * 序列化一个统计 bean 时用的属性过滤: 只作用于该 bean 的类, 其属性全部输出
 */
public class StatisticsBeanSerializer extends SimplePropertyPreFilter {

    public StatisticsBeanSerializer(Class<?> beanClass) {
        super(beanClass);
    }
}
