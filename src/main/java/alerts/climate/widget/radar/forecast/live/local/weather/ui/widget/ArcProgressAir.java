/*
 * Keeps the text, title, progress and gradient, and draws everything in onDraw inside one square
 * fitted to the padded area; each setter invalidates the view. progress holds the target, and
 * shownProgress holds what is drawn. setProgress jumps straight to the target, while
 * animateProgress runs a ValueAnimator that feeds shownProgress. Both cancel a running animator
 * first, so only one source drives the arc.
 */
package alerts.climate.widget.radar.forecast.live.local.weather.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Air-quality gauge: a 270 degree arc filled up to the progress (0 to 100) with a colour gradient
 * over a background arc, the value in the centre and its title below it.
 */
public class ArcProgressAir extends View {
  /**
   * Angles run clockwise from three o'clock. Starting at 135 (lower left) and sweeping 270 ends at
   * 45 (lower right), which leaves the gap at the bottom.
   */
  private static final float START_ANGLE = 135f;
  private static final float SWEEP_ANGLE = 270f;

  private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF arcBounds = new RectF();

  private String text = "";
  private String title = "";
  private int progress;
  /**
   * This is what onDraw uses. It differs from progress only while an animation runs.
   */
  private float shownProgress;
  private int arcBackgroundColor = Color.LTGRAY;
  private int[] gradientColors = {Color.GREEN, Color.YELLOW, Color.RED};
  /**
   * When null, or when its length differs from the colours, the colours are spread evenly.
   */
  private float[] gradientPositions;
  private ValueAnimator animator;

  public ArcProgressAir(Context context) {
    this(context, null);
  }

  public ArcProgressAir(Context context, AttributeSet attrs) {
    super(context, attrs);
    arcPaint.setStyle(Paint.Style.STROKE);
    arcPaint.setStrokeCap(Paint.Cap.ROUND);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setColor(Color.BLACK);
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text == null ? "" : text;
    invalidate();
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title == null ? "" : title;
    invalidate();
  }

  public int getProgress() {
    return progress;
  }

  /** Shows the progress at once, clamped to 0..100. */
  public void setProgress(int progress) {
    this.progress = Math.max(0, Math.min(100, progress));
    // Without this, a running animation would keep overwriting the value set here.
    if (animator != null) {
      animator.cancel();
    }
    shownProgress = this.progress;
    invalidate();
  }

  public int getArcBackgroundColor() {
    return arcBackgroundColor;
  }

  public void setArcBackgroundColor(int color) {
    arcBackgroundColor = color;
    invalidate();
  }

  /** Colours along the filled arc, at the given positions (0..1 of the arc; null spreads them evenly). */
  public void setGradient(int[] colors, float[] positions) {
    gradientColors = colors;
    gradientPositions = positions;
    invalidate();
  }

  public void setGradientColors(int[] colors, float[] positions) {
    setGradient(colors, positions);
  }

  /** Sets the progress and fills the arc up to it from empty. */
  public void animateProgress(int progress) {
    this.progress = Math.max(0, Math.min(100, progress));
    if (animator != null) {
      animator.cancel();
    }
    // The animation always starts from 0, not from the value shown before: 60 fills from 0 to 60
    // over one second.
    animator = ValueAnimator.ofFloat(0f, this.progress);
    animator.setDuration(1000);
    animator.addUpdateListener(a -> {
      shownProgress = (float) a.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
        getHeight() - getPaddingTop() - getPaddingBottom());
    if (size <= 0) {
      return;
    }
    // A size of 240 gives a stroke of 20 and a radius of 110, so the stroke's outer edge (110 +
    // 10) touches the square.
    float stroke = size / 12f;
    // The centre is the middle of the padded area, so a wide view keeps the arc centred
    // horizontally.
    float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    float radius = (size - stroke) / 2f;
    arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

    arcPaint.setStrokeWidth(stroke);
    // This clears the gradient left from the previous draw; otherwise the background arc would be
    // painted with it.
    arcPaint.setShader(null);
    arcPaint.setColor(arcBackgroundColor);
    canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, arcPaint);

    // A progress of 0 draws only the background arc.
    if (shownProgress > 0 && gradientColors != null && gradientColors.length > 0) {
      if (gradientColors.length == 1) {
        arcPaint.setColor(gradientColors[0]);
      } else {
        // The sweep gradient starts at 0 degrees; positions are scaled to the arc and turned to
        // its start so that the first colour sits at the arc's start.
        float[] positions = new float[gradientColors.length];
        boolean given = gradientPositions != null && gradientPositions.length == gradientColors.length;
        for (int i = 0; i < positions.length; i++) {
          float p = given ? gradientPositions[i] : i / (float) (positions.length - 1);
          // Three even colours give 0, 0.5 and 1, which scale to 0, 0.375 and 0.75 of the circle
          // (0°, 135° and 270°). After the 135° rotation they fall at the arc's start, its
          // bottom-middle point and its end.
          positions[i] = p * SWEEP_ANGLE / 360f;
        }
        SweepGradient shader = new SweepGradient(cx, cy, gradientColors, positions);
        Matrix matrix = new Matrix();
        matrix.setRotate(START_ANGLE, cx, cy);
        shader.setLocalMatrix(matrix);
        arcPaint.setShader(shader);
      }
      // For example, a progress of 50 sweeps 135°.
      canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * shownProgress / 100f, false, arcPaint);
    }

    textPaint.setTextSize(radius * 0.6f);
    // Moving the baseline down by a third of the text size puts the digits about at the vertical
    // centre.
    canvas.drawText(text, cx, cy + textPaint.getTextSize() / 3f, textPaint);
    textPaint.setTextSize(radius * 0.22f);
    // The title is drawn smaller, at 0.22 of the radius, with its baseline 0.7 radius below the
    // centre inside the arc's bottom gap.
    canvas.drawText(title, cx, cy + radius * 0.7f, textPaint);
  }
}
