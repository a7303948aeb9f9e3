/*
 * Draws a half-circle speed gauge with four layers: a gray track arc, a gradient arc whose sweep
 * grows with speed up to maxSpeed, an optional speed reading with its unit, and optional scale
 * labels. The four constructors set up identical paint styles, colors and fonts. onSizeChanged
 * rebuilds the gradient shader around the gauge center, and onDraw derives every size and position
 * from the view's height and width on each pass. Callers push readings through setCurrentSpeed,
 * which stores them, invalidates the view and arms a three-second timer. When readings stop, that
 * timer drops the needle to zero and posts UPDATE_SPEED_NEEDLE.
 */
package de.welravel.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import de.welravel.R

import f1.d_2

import kotlin.math.min

import org.greenrobot.eventbus.EventBus

class Speedometer : View {
    /**
     * The numeric reading stays hidden until showSpeed() is called, while the scale labels are
     * shown by default.
     */
    private var showSpeed = false
    private var speed = 0f
    /**
     * Used as the scale top until setCurrentSpeed supplies one; it is both the divisor for the arc
     * sweep and the base for the label values.
     */
    private var maxSpeed = 60
    private var showSpeedLabels = true
    private val backLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val frontLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val speedTextPaint = Paint()
    private val gradesTextPaint = Paint()
    private val unitTextPaint = Paint()
    private val ovalRect = RectF()
    private val textRect = Rect()
    private var backgroundRect = RectF()
    private val backgroundPaint = Paint()

    // The extension functions of Extention.kt in the call form this class uses.
    private fun asColor(colorRes: Int, ctx: Context) = colorRes.asColor(ctx)
    private fun dpToPx(dp: Int) = dp.dpToPx()
    private fun toFormattedSpeed(speed: Float) = speed.toFormattedSpeed()

    private val green = asColor(R.color.cl_gradient_start, context)
    private val yellow = asColor(R.color.cl_gradient_end, context)
    private val gradientPositions = floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
    /**
     * SweepGradient angles start at 3 o'clock and run clockwise, so the stops sit at 0, 90, 180,
     * 270 and 360 degrees. The gauge arc spans 180 to 360, so it shows green's color from the left
     * end to the top, then blends into yellow's color toward the right end.
     */
    private val gradientColors = intArrayOf(yellow, green, green, green, yellow)

    /**
     * Kept so that each new reading can cancel the pending reset before arming a fresh one.
     */
    private var resetTimer: CountDownTimer? = null

    /**
     * Public rects that every onDraw overwrites with the text bounds of the speed string and of
     * its unit string.
     */
    val speedRect = Rect()
    val unitRect = Rect()

    /**
     * The gradient built here is centered on (0, measuredWidth / 2), and measuredWidth is still 0
     * during construction. The arc therefore keeps this shader only until onSizeChanged replaces
     * it.
     */
    constructor(context: Context?) : super(context) {
        val gradient = SweepGradient(
            0f,
            (measuredWidth / 2).toFloat(),
            gradientColors,
            gradientPositions
        )
        frontLinePaint.style = Paint.Style.STROKE
        frontLinePaint.strokeCap = Paint.Cap.ROUND
        frontLinePaint.shader = gradient
        backLinePaint.color = asColor(R.color.cl_gray_2, getContext())
        backLinePaint.style = Paint.Style.STROKE
        backLinePaint.strokeCap = Paint.Cap.ROUND

        speedTextPaint.textAlign = Paint.Align.CENTER
        speedTextPaint.color = asColor(R.color.cl_dark_text, getContext())
        speedTextPaint.typeface = d_2.a(getContext(), R.font.campton_semibold)

        unitTextPaint.textAlign = Paint.Align.CENTER
        unitTextPaint.color = asColor(R.color.cl_dark_text, getContext())
        unitTextPaint.typeface = d_2.a(getContext(), R.font.campton_medium)

        gradesTextPaint.textAlign = Paint.Align.CENTER
        gradesTextPaint.color = asColor(R.color.cl_primary_text, getContext())
        gradesTextPaint.typeface = d_2.a(getContext(), R.font.campton_medium)
        // This 20 dp size holds only until the first onDraw, which resizes all three text paints
        // from the view height.
        gradesTextPaint.textSize = dpToPx(20).toFloat()

        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = asColor(R.color.cl_background, getContext())
    }

    /**
     * Same paint setup as the one-argument constructor; this is the form View uses when inflated
     * from XML with attributes.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val gradient = SweepGradient(
            0f,
            (measuredWidth / 2).toFloat(),
            gradientColors,
            gradientPositions
        )
        frontLinePaint.style = Paint.Style.STROKE
        frontLinePaint.strokeCap = Paint.Cap.ROUND
        frontLinePaint.shader = gradient
        backLinePaint.color = asColor(R.color.cl_gray_2, getContext())
        backLinePaint.style = Paint.Style.STROKE
        backLinePaint.strokeCap = Paint.Cap.ROUND

        speedTextPaint.textAlign = Paint.Align.CENTER
        speedTextPaint.color = asColor(R.color.cl_dark_text, getContext())
        speedTextPaint.typeface = d_2.a(getContext(), R.font.campton_semibold)

        unitTextPaint.textAlign = Paint.Align.CENTER
        unitTextPaint.color = asColor(R.color.cl_dark_text, getContext())
        unitTextPaint.typeface = d_2.a(getContext(), R.font.campton_medium)

        gradesTextPaint.textAlign = Paint.Align.CENTER
        gradesTextPaint.color = asColor(R.color.cl_primary_text, getContext())
        gradesTextPaint.typeface = d_2.a(getContext(), R.font.campton_medium)
        gradesTextPaint.textSize = dpToPx(20).toFloat()

        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = asColor(R.color.cl_background, getContext())
    }

    /**
     * Same paint setup again; defStyle is passed to View unchanged.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val gradient = SweepGradient(
            0f,
            (measuredWidth / 2).toFloat(),
            gradientColors,
            gradientPositions
        )
        frontLinePaint.style = Paint.Style.STROKE
        frontLinePaint.strokeCap = Paint.Cap.ROUND
        frontLinePaint.shader = gradient
        backLinePaint.color = asColor(R.color.cl_gray_2, getContext())
        backLinePaint.style = Paint.Style.STROKE
        backLinePaint.strokeCap = Paint.Cap.ROUND

        speedTextPaint.textAlign = Paint.Align.CENTER
        speedTextPaint.color = asColor(R.color.cl_dark_text, getContext())
        speedTextPaint.typeface = d_2.a(getContext(), R.font.campton_semibold)

        unitTextPaint.textAlign = Paint.Align.CENTER
        unitTextPaint.color = asColor(R.color.cl_dark_text, getContext())
        unitTextPaint.typeface = d_2.a(getContext(), R.font.campton_medium)

        gradesTextPaint.textAlign = Paint.Align.CENTER
        gradesTextPaint.color = asColor(R.color.cl_primary_text, getContext())
        gradesTextPaint.typeface = d_2.a(getContext(), R.font.campton_medium)
        gradesTextPaint.textSize = dpToPx(20).toFloat()

        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = asColor(R.color.cl_background, getContext())
    }

    /**
     * Same paint setup again; both style arguments go to View unchanged.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val gradient = SweepGradient(
            0f,
            (measuredWidth / 2).toFloat(),
            gradientColors,
            gradientPositions
        )
        frontLinePaint.style = Paint.Style.STROKE
        frontLinePaint.strokeCap = Paint.Cap.ROUND
        frontLinePaint.shader = gradient
        backLinePaint.color = asColor(R.color.cl_gray_2, getContext())
        backLinePaint.style = Paint.Style.STROKE
        backLinePaint.strokeCap = Paint.Cap.ROUND

        speedTextPaint.textAlign = Paint.Align.CENTER
        speedTextPaint.color = asColor(R.color.cl_dark_text, getContext())
        speedTextPaint.typeface = d_2.a(getContext(), R.font.campton_semibold)

        unitTextPaint.textAlign = Paint.Align.CENTER
        unitTextPaint.color = asColor(R.color.cl_dark_text, getContext())
        unitTextPaint.typeface = d_2.a(getContext(), R.font.campton_medium)

        gradesTextPaint.textAlign = Paint.Align.CENTER
        gradesTextPaint.color = asColor(R.color.cl_primary_text, getContext())
        gradesTextPaint.typeface = d_2.a(getContext(), R.font.campton_medium)
        gradesTextPaint.textSize = dpToPx(20).toFloat()

        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = asColor(R.color.cl_background, getContext())
    }

    /** The gradient sweeps around the gauge's center (as onDraw places it), known once the view has a size. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a 400 x 200 view puts the gradient center at (200, 180), the same point that
        // onDraw uses as (cx, cy).
        frontLinePaint.shader = SweepGradient(w / 2f, h * 0.90f, gradientColors, gradientPositions)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // Example for height 200: arc radius 120, center y 180 and background disc radius 150, so
        // the disc extends past the bottom edge of the view.
        val radius = height * 0.6f
        val cx = width / 2
        val cy = height * 0.90f
        val circleRadius = height * 0.75f

        // Each size is a fraction of the pixel height, truncated to Int and then treated as dp.
        // Height 500 gives a 15 dp stroke, while any height under 33 px truncates to 0.
        val lineStrokeWidth = Utils.dpToPx((height * 0.031).toInt())
        frontLinePaint.strokeWidth = lineStrokeWidth
        backLinePaint.strokeWidth = lineStrokeWidth

        speedTextPaint.textSize = Utils.dpToPx((height * 0.08).toInt())
        unitTextPaint.textSize = Utils.dpToPx((height * 0.05).toInt())
        gradesTextPaint.textSize = Utils.dpToPx((height * 0.041).toInt())

        ovalRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        backgroundRect.set(cx - circleRadius, cy - circleRadius, cx + circleRadius, cy + circleRadius)

        // A start of 180 with a sweep of 360 and useCenter true fills a whole disc behind the
        // gauge.
        canvas.drawArc(backgroundRect, 180f, 360f, true, backgroundPaint)
        // A start of 180 with a sweep of 180 draws the upper half, from the left end over the top
        // to the right end, as the gray track.
        canvas.drawArc(ovalRect, 180f, 180f, false, backLinePaint)

        // The sweep is speed as a fraction of maxSpeed, clamped to 1 and scaled to 180 degrees.
        // Speed 30 of 60 sweeps 90 degrees to the top, and 90 of 60 stays at 180. Because the
        // division is in Float, maxSpeed 0 with any positive speed gives Infinity and a full
        // sweep.
        val sweepAngle = min((speed / maxSpeed), 1f) * 180
        canvas.drawArc(ovalRect, 180f, sweepAngle, false, frontLinePaint)

        val speedString = Utils.formatSpeed(speed)
        val unitString = " " + Utils.currentSpeedUnit

        // textRect is reused: here it holds the speed text bounds that position the reading, and
        // later the bounds of the maxSpeed label.
        speedTextPaint.getTextBounds(speedString, 0, speedString.length, textRect)

        speedTextPaint.getTextBounds(speedString, 0, speedString.length, speedRect)
        unitTextPaint.getTextBounds(unitString, 0, unitString.length, unitRect)

        val speedStringWidth = speedRect.width()
        val unitStringWidth = unitRect.width()

        // The speed and unit share a baseline 16 dp above the gauge center, and the unit is offset
        // from the speed text by the speed string's measured width.
        if (showSpeed) {
            val totalWidth = (unitStringWidth + speedStringWidth) / 2

            canvas.drawText(
                speedString,
                cx - (textRect.width() / 2),
                cy - Utils.dpToPx(16),
                speedTextPaint
            )
            canvas.drawText(
                unitString,
                cx - (textRect.width() / 2) + speedStringWidth,
                cy - Utils.dpToPx(16),
                unitTextPaint
            )
        }

        // Labels sit at 25, 50, 75 and 100 percent of maxSpeed, plus a fixed 0; with maxSpeed 60
        // the values are 15, 30, 45 and 60, as toFormattedSpeed renders them.
        if (showSpeedLabels) {
            val leftMarker = toFormattedSpeed(maxSpeed * 0.25f)
            val middleMarker = toFormattedSpeed(maxSpeed * 0.5f)
            val rightMarker = toFormattedSpeed(maxSpeed * 0.75f)
            val rightMarkerHigher = toFormattedSpeed(maxSpeed.toFloat())

            // A left label whose text parses below 10 gets a leading 0, so 5 is shown as 05.
            val leftMarkerPx = if (leftMarker.toInt() < 10) "0$leftMarker" else leftMarker

            // Every label position below is derived from the bounds of the maxSpeed label.
            gradesTextPaint.getTextBounds(rightMarkerHigher, 0, rightMarkerHigher.length, textRect)
            val textWidth = textRect.width()
            val textHeight = textRect.height()

            // The middle label's baseline sits one label height below the top. The max and 0
            // labels sit two label heights above the bottom, near the right and left edges. The 25
            // and 75 percent labels sit two heights above mid-height, at fixed fractions of cx.
            val topCords = textRect.height().toFloat()
            val rightLeftCords = width - textWidth * 0.75f
            val leftLeftCords = textWidth.toFloat()

            canvas.drawText(
                middleMarker,
                cx,
                topCords,
                gradesTextPaint
            )

            canvas.drawText(
                rightMarkerHigher,
                rightLeftCords,
                height - 2 * textHeight.toFloat(),
                gradesTextPaint
            )

            canvas.drawText(
                "0",
                leftLeftCords,
                height - 2 * textHeight.toFloat(),
                gradesTextPaint
            )

            canvas.drawText(
                leftMarkerPx,
                cx / 2.85714f,
                height / 2 - 2 * textHeight.toFloat(),
                gradesTextPaint
            )
            canvas.drawText(
                rightMarker,
                cx * 1.65f,
                height / 2 - 2 * textHeight.toFloat(),
                gradesTextPaint
            )
        }
    }

    // Resets the needle to zero when no new speed arrives within three seconds
    private fun startTimer() {
        // Cancelling first means only the countdown from the latest non-zero reading can fire.
        resetTimer?.cancel()
        // The interval equals the duration and onTick is empty, so only onFinish has an effect;
        // CountDownTimer delivers it through a Handler on the thread that created the timer.
        resetTimer = object : CountDownTimer(3000, 3000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Passing 0f does not re-arm the timer, so the reset fires only once; maxSpeed is
                // re-read from Utils.currentMaxSpeed() at this point.
                setCurrentSpeed(0f)
                EventBus.getDefault().post(Constants.ProgressEvent.UPDATE_SPEED_NEEDLE)
            }

        }
        resetTimer?.start()
    }

    fun changeBackgroundColor(color: Int) {
        // Takes a color resource id rather than a color value, and does not invalidate, so the new
        // color appears only on the next draw.
        backgroundPaint.color = asColor(color, getContext())
    }

    /**
     * maxSpeed defaults to Utils.currentMaxSpeed(), read on each call. Only a non-zero speed
     * restarts the countdown; setting 0 leaves any pending countdown running, and it later sets 0
     * again and posts the event.
     */
    fun setCurrentSpeed(speed: Float, maxSpeed: Int = Utils.currentMaxSpeed()) {
        this.speed = speed
        this.maxSpeed = maxSpeed
        if (speed != 0f) {
            startTimer()
        }
        invalidate()
    }

    /**
     * Returns the last speed as first and the scale maximum as second.
     */
    fun getCurrentSpeed() = Pair(speed, maxSpeed)

    /**
     * Both visibility setters invalidate, so the change is drawn on the next frame.
     */
    fun showSpeed(showSpeed: Boolean = true) {
        this.showSpeed = showSpeed
        invalidate()
    }

    fun showSpeedLabels(showSpeedLabels: Boolean = true) {
        this.showSpeedLabels = showSpeedLabels
        invalidate()
    }
}
