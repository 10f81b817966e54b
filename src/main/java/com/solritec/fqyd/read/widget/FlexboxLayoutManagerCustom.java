/*
 * Layout manager that drops flex lines past a chosen count, keeping only the first maxLines rows.
 * limitLines sets that count and clearMaxLine removes the limit.
 */
package com.solritec.fqyd.read.widget;

import android.content.Context;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

//可限制最大行数的 FlexboxLayoutManager
public class FlexboxLayoutManagerCustom extends FlexboxLayoutManager {
    public int maxLines=Integer.MAX_VALUE; // 最大行数，默认为无限制
    public FlexboxLayoutManagerCustom(Context context) {
        super(context);
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> flexLinesInternal = super.getFlexLinesInternal();
        int flexLinesSize = flexLinesInternal.size();
        // Example: maxLines 2 with 5 lines clears indices 2 to 4 through a subList view, leaving
        // 2. A maxLines of zero or less turns trimming off.
        if(maxLines>0&&flexLinesSize >maxLines){
            flexLinesInternal.subList(maxLines, flexLinesSize ).clear();
        }
        return flexLinesInternal;
    }
    public void clearMaxLine(){
        maxLines=Integer.MAX_VALUE;
    }
    public void limitLines(int maxLines){
        this.maxLines=maxLines;
    }
    /**
     * Returns the superclass setting, which maxLines and limitLines do not affect.
     */
    @Override
    public int getMaxLine(){
        return super.getMaxLine();
    }

}
