/*
 * Adds nothing to PageLayer; the wrapped page still draws and sizes itself.
 */
package com.zalratec.core.ui.layout.page;

import com.zalratec.core.ui.layer.PageLayer;

import reader.page.BasePageView;

//无动画绘制层
public class NoneAnimLayer extends PageLayer {

    public NoneAnimLayer(BasePageView data) {
        super(data);
    }
}
