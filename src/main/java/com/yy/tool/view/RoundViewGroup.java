/*
 * A FrameLayout that draws its children clipped to a rounded rectangle with 16dp corner radius.
 * The clip is rebuilt in dispatchDraw on every draw from the measured size, so it follows layout
 * changes without any extra state. The stored context is used only for the dp-to-pixel conversion.
 */
package com.yy.tool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.widget.common.util.DensityUtil;

public class RoundViewGroup extends FrameLayout {

    public Context context;

    public RoundViewGroup(Context context) {
        super(context);
        this.context = context;
    }

    public RoundViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public RoundViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // 利用裁剪实现圆角
        Path path = new Path();
        // The rectangle spans the full measured bounds, so clipping cuts only the corners; a 16dp
        // radius at density 2.0 becomes 32px.
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // 设置圆角矩形
        path.addRoundRect(rect, DensityUtil.dp2px(context,16), DensityUtil.dp2px(context,16), Path.Direction.CW);
        // 裁剪画布
        canvas.clipPath(path, Region.Op.INTERSECT);


        // 最后调用父类
        super.dispatchDraw(canvas);
    }
}
