/*
 * Builds a Lottie ellipse shape's outline as an Android Path and caches it until something
 * changes. The constructor registers animations for size and position on the layer and listens to
 * both. setContents also listens to collected trim paths. Any of them firing clears the cache and
 * invalidates the drawable, so the next getPath rebuilds, offsets, closes and trims the outline.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class EllipseContent implements KeyPathElementContent, PathContent, BaseKeyframeAnimation.AnimationListener {
    /**
     * About 4/3·(√2−1), the fraction of a half-axis at which a cubic Bézier's control points make
     * a quarter arc closely match a circle. getPath uses the same value as a literal.
     */
    private static final float CIRCLE_CONTROL_RATIO = 0.55228F;
    private boolean pathValid;
    private final Path path = new Path();
    /**
     * positionAnimation is created from the shape's size and gives width and height.
     * sizeAnimation, created from the position, gives the centre offset.
     */
    private final BaseKeyframeAnimation<?, PointF> positionAnimation;
    private final LottieDrawable drawable;
    private final String name;
    /**
     * Holds the trim paths collected in setContents and applies them to the finished outline.
     */
    private final ShapeGroup trimPathsHolder = new ShapeGroup();
    private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    private final com.airbnb.lottie.model.content.CircleShape shapeContent;

    public EllipseContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.BaseLayer layer, com.airbnb.lottie.model.content.CircleShape shape) {
        this.name = shape.getName();
        this.drawable = drawable;
        this.positionAnimation = shape.getSize().createAnimation();
        this.sizeAnimation = shape.getPosition().createAnimation();
        this.shapeContent = shape;
        layer.addAnimation(this.positionAnimation);
        layer.addAnimation(this.sizeAnimation);
        this.positionAnimation.addUpdateListener(this);
        this.sizeAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        this.invalidate();
    }

    private void invalidate() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only SIMULTANEOUSLY trim paths among the earlier contents are collected; contentsAfter
        // is not read. Each collected trim also gets this object as listener, so changes to it
        // clear the cache.
        for (int i = 0; i < contentsBefore.size(); ++i) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent2) {
                TrimPathContent2 trimPath = (TrimPathContent2) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPathsHolder.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }

    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // The cached path is returned until invalidate clears the flag; a hidden shape caches an
        // empty path.
        if (this.pathValid) {
            return this.path;
        } else {
            this.path.reset();
            if (this.shapeContent.isHidden()) {
                this.pathValid = true;
                return this.path;
            } else {
                PointF size = this.positionAnimation.getValue();
                float halfWidth = size.x / 2.0F;
                float halfHeight = size.y / 2.0F;
                // For a 100×60 size, halfWidth is 50 and halfHeight 30, giving control offsets of
                // 27.614 and 16.5684.
                float controlWidth = halfWidth * 0.55228F;
                float controlHeight = 0.55228F * halfHeight;
                this.path.reset();
                // Four cubic Bézier segments approximate the ellipse, walked in one of two directions
                if (this.shapeContent.isReversed()) {
                    this.path.moveTo(0.0F, -halfHeight);
                    this.path.cubicTo(0.0F - controlWidth, -halfHeight, -halfWidth, 0.0F - controlHeight, -halfWidth, 0.0F);
                    this.path.cubicTo(-halfWidth, controlHeight + 0.0F, 0.0F - controlWidth, halfHeight, 0.0F, halfHeight);
                    this.path.cubicTo(controlWidth + 0.0F, halfHeight, halfWidth, controlHeight + 0.0F, halfWidth, 0.0F);
                    this.path.cubicTo(halfWidth, 0.0F - controlHeight, controlWidth + 0.0F, -halfHeight, 0.0F, -halfHeight);
                } else {
                    this.path.moveTo(0.0F, -halfHeight);
                    this.path.cubicTo(controlWidth + 0.0F, -halfHeight, halfWidth, 0.0F - controlHeight, halfWidth, 0.0F);
                    this.path.cubicTo(halfWidth, controlHeight + 0.0F, controlWidth + 0.0F, halfHeight, 0.0F, halfHeight);
                    this.path.cubicTo(0.0F - controlWidth, halfHeight, -halfWidth, controlHeight + 0.0F, -halfWidth, 0.0F);
                    this.path.cubicTo(-halfWidth, 0.0F - controlHeight, 0.0F - controlWidth, -halfHeight, 0.0F, -halfHeight);
                }

                // The outline is built around the origin and then shifted, so the position value
                // is its centre. Trimming runs last, on the closed outline.
                PointF position = this.sizeAnimation.getValue();
                this.path.offset(position.x, position.y);
                this.path.close();
                this.trimPathsHolder.applyTrimPaths(this.path);
                this.pathValid = true;
                return this.path;
            }
        }
    }

    @Override
    public void resolveKeyPath(com.airbnb.lottie.model.KeyPath keyPath, int depth, List<com.airbnb.lottie.model.KeyPath> accumulator,
            com.airbnb.lottie.model.KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // ELLIPSE_SIZE goes to the animation supplying width and height, and POSITION to the one
        // supplying the offset. Other properties are ignored.
        if (property == com.airbnb.lottie.LottieProperty.ELLIPSE_SIZE) {
            this.positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == com.airbnb.lottie.LottieProperty.POSITION) {
            this.sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        }

    }
}
