/*
 * Builds an animated sprite whose frames, draw scale and path come from a numeric type and motion
 * type, draws it each call with a fading bar above it, and tests rectangles or points against a
 * shrunken per-type box. The constructor resolves the frame list and bitmap scale, derives screen
 * anchors, then calls createMotion to pick a Motion variant; draw advances that Motion and renders
 * through Animation. Besides instance fields, each plane appends to static lists shared by all
 * instances, so a plane's entries sit at the position matching its creation order and draw must be
 * given that index.
 */
package com.brivarix.plane;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.brivarix.resources.Assets;
import com.brivarix.resources.Screen;
import com.brivarix.types.PlaneType;

import java.util.ArrayList;
import java.util.Random;

public class Plane {
    /**
     * Parallel lists shared by every instance: each constructor appends to scales, speeds, ids,
     * flags, xPositions and yPositions, to bitmapScales for types 0 to 11, and to directions for
     * motion types 0 to 8. They have no initializer, so they must be assigned before the first
     * plane is built or the first add throws NullPointerException.
     */
    public static ArrayList scales;
    public static ArrayList bitmapScales;
    /**
     * Static, so each constructor replaces it; the Animation made at the end of the constructor
     * receives the list current at that moment.
     */
    public static ArrayList frames;
    public static ArrayList xPositions;
    public static ArrayList yPositions;
    public static ArrayList directions;
    public static ArrayList speeds;
    public static ArrayList flags;
    public static int state;
    public static int count = 0;
    public static boolean ready;
    public static ArrayList ids;
    public static boolean paused = false;
    public static int index;
    public static int offset = 0;
    public static int unusedCount;
    public static int lastSpeedLimit = 0;
    public static boolean inverted = false;
    /**
     * Running total of constructed planes, copied into GameConfig.planeCount after each increment.
     */
    public static float createdCount = 0;
    public static int pending = 0;
    public static int counter;

    public Motion motion;
    public Assets resources;
    public int frameNo;
    public int delay;
    public int lifeSpan;
    public int maxHeight;
    public int zOrder;
    public boolean visible;
    public boolean dead;
    public boolean blinking;
    int tick;
    public int type;
    public float width;
    public float frameSpeed;
    public float scale;
    /**
     * Opacity of the bar drawn above the sprite; it starts at 0 and draw lowers it, so the bar
     * shows only after something raises it.
     */
    public int alpha;
    public int startX;
    public int motionType;
    public int angle;
    public int startAngle;
    public int endAngle;
    public int speedLimit;
    public int hitTimer;
    public float ratio;
    public int hitCount;
    Paint redPaint;
    Paint strokePaint;
    public float bitmapWidth;
    public float bitmapHeight;
    public int hitWidth;
    public ArrayList trail;
    public int maxY;
    public boolean landed;
    float scaledHeight;
    float scaledWidth;
    Random random = new Random();

    float posX;
    float posY;
    Animation animation;
    int pauseTicks = 0;
    public int frameIndex;

    /**
     * Numeric arguments arrive as float and are truncated by (int) where stored as int, so type
     * 3.9 selects case 3. The frame list for the chosen type must be non-empty, because
     * frames.get(0) is read after the switch.
     */
    public Plane(Assets assets, float x, float y, float type, float motionType, float startX,float delay,float speedLimit,float lifeSpan,float scale,float speed,float ratio,float id,float hitCount,float zOrder,float maxHeight,float xOffset,float yOffset,float width) {
        this.startAngle = 0;
        this.endAngle = 0;
        this.angle = 90;
        this.dead = false;
        this.tick = 0;
        this.width = 0.0f;
        frameSpeed = 0.0f;
        this.scale = 0.0f;
        this.alpha = 0;
        this.blinking = false;
        this.visible = false;
        this.startX = (int) startX;
        this.index = 0;
        this.type = (int) type;
        // The raw x and y are kept only in the shared lists; the instance holds just the scaled
        // values derived below.
        this.xPositions.add((int) x);
        this.yPositions.add((int) y);
        createdCount += 1;
        GameConfig.planeCount = createdCount;
        this.lifeSpan = (int) lifeSpan;
        this.hitTimer = 0;
        this.maxHeight = (int) maxHeight;
        this.frameIndex = 0;
        this.width = width;
        this.frameSpeed = 4;
        this.scale = scale;
        this.redPaint = new Paint();
        this.redPaint.setColor(Color.RED);
        this.strokePaint = new Paint();
        this.strokePaint.setColor(Color.BLACK);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(2.0f);

        this.alpha = 0;
        // Maps x from an 800-wide layout onto the real width: with baseWidth 1600 and x 100,
        // scaledWidth is 1600/800*100 = 200. A non-positive x leaves it at 0.0.
        if (x > 0) {
            this.scaledWidth = Screen.baseWidth * 1f / 800 * x;
        }

        // Same mapping against a 480-high layout: baseHeight 960 and y 60 give 120.
        if (y > 0) {
            this.scaledHeight = Screen.baseHeight * 1f / 480 * y;
        }
        ready = true;

        // Each case stores a draw scale of screen width over the first frame's pixel width over
        // scale; baseWidth 1600, a 200-pixel frame and scale 4 give 2.0. Type 2 divides by scale +
        // 3, giving about 1.14 for the same inputs. Other types add no entry.
        switch (this.type) {
            case 0: {
                this.frames = assets.frames0;
                this.bitmapScales.add(Screen.baseWidth * 1f / ((Bitmap) assets.frames0.get(0)).getWidth() / scale);
                break;
            }
            case 1: {
                this.frames = assets.frames1;
                this.bitmapScales.add(Screen.baseWidth * 1f / ((Bitmap) assets.frames1.get(0)).getWidth() / scale);
                break;
            }
            case 2: {
                this.frames = assets.frames2;
                this.bitmapScales.add(Screen.baseWidth * 1f / ((Bitmap) assets.frames2.get(0)).getWidth() / (scale + 3));
                break;
            }
            case 3: {
                this.frames = assets.frames3;
                this.bitmapScales.add(Screen.baseWidth * 1f / ((Bitmap) assets.frames3.get(0)).getWidth() / scale);
                break;
            }
            case 4: {
                this.frames = assets.frames4;
                this.bitmapScales.add(Screen.baseWidth * 1f / ((Bitmap) assets.frames4.get(0)).getWidth() / scale);
                break;
            }
            case 5: {
                this.frames = assets.frames5;
                this.bitmapScales.add(Screen.baseWidth * 1f / ((Bitmap) assets.frames5.get(0)).getWidth() / scale);
                break;
            }
            case 6: {
                this.frames = assets.frames6;
                this.bitmapScales.add(Screen.baseWidth * 1f / ((Bitmap) assets.frames6.get(0)).getWidth() / scale);
                break;
            }
            case 7: {
                this.frames = assets.frames7;
                this.bitmapScales.add(Screen.baseWidth * 1f / ((Bitmap) assets.frames7.get(0)).getWidth() / scale);
                break;
            }
            case 8: {
                this.frames = assets.frames8;
                this.bitmapScales.add(Screen.baseWidth * 1f / ((Bitmap) assets.frames8.get(0)).getWidth() / scale);
                break;
            }
            case 9: {
                this.frames = assets.frames9;
                this.bitmapScales.add(Screen.baseWidth * 1f / ((Bitmap) assets.frames9.get(0)).getWidth() / scale);
                break;
            }
            case 10: {
                this.frames = assets.frames10;
                this.bitmapScales.add(Screen.baseWidth * 1f / ((Bitmap) assets.frames10.get(0)).getWidth() / scale);
                break;
            }
            case 11: {
                this.frames = assets.frames11;
                this.bitmapScales.add(Screen.baseWidth * 1f / ((Bitmap) assets.frames11.get(0)).getWidth() / scale);
                break;
            }
            default:
                break;
        }

        this.scales.add(scale);
        this.speeds.add(speed);
        // Sprite size used for draw offsets, the bar and the hit boxes, taken from the first frame
        // and scale through Assets.
        this.bitmapWidth = Assets.widthOf((Bitmap) this.frames.get(0), scale);
        this.bitmapHeight = Assets.heightOf((Bitmap) this.frames.get(0), scale);
        this.motionType = (int) motionType;

        this.speedLimit = (int) speedLimit;
        lastSpeedLimit = this.speedLimit;
        this.landed = false;
        // Starting hitWidth at ratio truncated to int makes the red bar fill its whole outline at
        // first.
        this.hitWidth = (int) ratio;
        this.ratio = ratio;
        this.ids.add((int) id);
        this.hitCount = (int) hitCount;
        this.zOrder = (int) zOrder;
        this.maxY = (int) maxHeight;
        // Anchor near the bottom centre: half the screen width less 20 scaled units plus xOffset,
        // and the screen height less yOffset and a third of the first frame's unscaled pixel
        // height; both offsets go through scaleX.
        this.posX = Screen.baseWidth / 2 - Assets.scaleX(20) + Assets.scaleX(xOffset);
        this.posY = Screen.baseHeight - Assets.scaleX(yOffset) - ((Bitmap) this.frames.get(0)).getHeight() / 3;

        // Must follow the assignments of motionType, startX, the scaled and bitmap sizes and
        // posX/posY, since createMotion reads them all.
        createMotion();
        this.frameNo = 0;
        this.delay = (int) delay;
        this.trail = new ArrayList();
        this.resources = assets;
        this.flags.add(false);
        this.inverted = false;
        this.state = 0;
        // Built last so it receives the frame list the switch chose.
        this.animation = new Animation(frames, true, true, 2, 2, 2, 80);
    }

    /**
     * Picks the Motion by motionType 0 to 8: cases 0, 3 and 4 pass the bitmap size and startX, the
     * rest pass startX with fixed values and 80 (cases 1, 2) or 40 (cases 5 to 8). Directions gets
     * 1 for cases 0, 4 and 7 and 0 otherwise. Any other motionType leaves motion unset and appends
     * nothing, while draw needs a non-null motion.
     */
    public void createMotion() {
        switch (this.motionType) {
            case 0:
                this.motion = new Motion(this.scaledWidth, this.scaledHeight, this.bitmapWidth, this.bitmapHeight, 0.0f, this.startX, this.motionType, PlaneType.PLANE_LEFT, this.posX, this.posY, this.resources, paused, state);
                this.directions.add(1);
                inverted = true;
                break;
            case 1:
                this.motion = new Motion(this.scaledWidth, this.scaledHeight, startX, 0.0f, 180.0f, 7, 80, this.motionType, PlaneType.PLANE_RIGHT, this.posX, this.posY, this.resources, paused, state);
                this.directions.add(0);
                inverted = false;
                break;
            case 2:
                this.motion = new Motion(this.scaledWidth, this.scaledHeight, startX, 0.0f, 180.0f, 7, 80, this.motionType, PlaneType.PLANE_DOWN, this.posX, this.posY, this.resources, paused, state);
                this.directions.add(0);
                inverted = false;
                break;
            case 3:
                this.motion = new Motion(this.scaledWidth, this.scaledHeight, this.bitmapWidth, this.bitmapHeight, 0.0f, this.startX, this.motionType, PlaneType.PLANE_ROUND_DOWN, this.posX, this.posY, this.resources, paused, state);
                this.directions.add(0);
                inverted = false;
                break;
            case 4:
                this.motion = new Motion(this.scaledWidth, this.scaledHeight, this.bitmapWidth, this.bitmapHeight, 0.0f, this.startX, this.motionType, PlaneType.PLANE_ROUND_LEFT, this.posX, this.posY, this.resources, paused, state);
                this.directions.add(1);
                inverted = false;
                break;
                case 5:
                    this.motion = new Motion(this.scaledWidth, this.scaledHeight, startX, 0.0f, 180.0f, 7, 40, this.motionType, PlaneType.PLANE_ROUND_RIGHT, this.posX, this.posY, this.resources, paused, state);
                    this.directions.add(0);
                    inverted = false;
                    break;
            case 6:
                this.motion = new Motion(this.scaledWidth, this.scaledHeight, startX, 0.0f, 180.0f, 7, 40, this.motionType, PlaneType.PLANE_UP_DOWN, this.posX, this.posY, this.resources, paused, state);
                this.directions.add(0);
                inverted = true;
                break;
            case 7:
                this.motion = new Motion(this.scaledWidth, this.scaledHeight, startX, 0.0f, 180.0f, 7, 40, this.motionType, PlaneType.PLANE_UP_LEFT, this.posX, this.posY, this.resources, paused, state);
                this.directions.add(1);
                inverted = true;
                break;
            case 8:
                this.motion = new Motion(this.scaledWidth, this.scaledHeight, startX, 0.0f, 180.0f, 7, 40, this.motionType, PlaneType.PLANE_UP_RIGHT, this.posX, this.posY, this.resources, paused, state);
                this.directions.add(0);
                inverted = true;
                break;
            default:
                break;
        }
    }

    /**
     * Renders the plane whose shared-list entries sit at index; this parameter shadows the static
     * index field. Motion is advanced first so the matrix uses this call's position.
     */
    public void draw(Canvas canvas, Paint paint, int index) {
        if (ready)
        {
            this.motion.advance(index);
        }
        Matrix m = new Matrix();

        // A negative x scale mirrors the bitmap to the left of its origin, so translating by
        // motion.x + bitmapWidth instead of motion.x moves the mirrored image back so it ends at
        // that point.
        if (this.motion.flipped)
        {
            m.setScale(-((Float) this.bitmapScales.get(index)), (Float) this.bitmapScales.get(index));
            m.postTranslate(this.motion.x + this.bitmapWidth, this.motion.y);
        }
        else
        {
            m.setScale((Float) this.bitmapScales.get(index), (Float) this.bitmapScales.get(index));
            offset = 0;
            m.postTranslate(this.motion.x, this.motion.y);
        }

        // The frame shown is the motion's offset plus frameIndex.
        animation.draw(canvas, paint, m, this.motion.offset + frameIndex);


        // From 255 the alpha drops by 10 per call to 5 after 25 calls, and the next call sets 0
        // instead of going negative.
        if (this.alpha > 5)
        {
            this.alpha -= 10;
        }
        else
        {
            this.alpha = 0;
        }

        this.redPaint.setAlpha(this.alpha);
        this.strokePaint.setAlpha(this.alpha);
        // Red fill 5 scaled units above the sprite's top, starting a quarter of the width in; its
        // length is bitmapWidth/2/ratio*hitWidth, so width 120 and ratio 5 give 60 when hitWidth
        // is 5 and 24 when it is 2.
        canvas.drawRect(this.motion.x + this.bitmapWidth/4,
                this.motion.y - Assets.scaleY(5),
                this.motion.x + this.bitmapWidth/4 + this.bitmapWidth/2/this.ratio*this.hitWidth,
                this.motion.y,
                this.redPaint);

        // Outline over the same band at the full half width, drawn after the fill so it stays on
        // top.
        canvas.drawRect(this.motion.x + this.bitmapWidth/4,
                this.motion.y - Assets.scaleY(5),
                this.motion.x + this.bitmapWidth/4 + this.bitmapWidth/2,
                this.motion.y,
                this.strokePaint);

    }

    // Shrinks the sprite box to a per-type hitbox, then tests it against the given rectangle.
    public boolean isHit(float x, float y, float x2, float y2, float rangeX, float rangeY, int index, int type, boolean flipped, int frameIndex) {
        // Box size per type, with x shifted right for type 2, unflipped type 5 and flipped type 6.
        // For a 100-pixel-wide sprite the width is 75 for types 0, 8 and 9, 60 for types 1 to 4,
        // 10 and 11, about 41.7 for type 5 and about 46.7 for types 6 and 7.
        float width;
        float height;
        if (type == 0) {
            width = this.bitmapWidth - (this.bitmapWidth / 4.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 3.0f);
        } else if (type == 1) {
            width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 4.0f);
        } else if (type == 2) {
            x += this.bitmapWidth / 5.0f;
            width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 4.0f);
        } else if (type == 3) {
            width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 4.0f);
        } else if (type == 4) {
            width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 3.0f);
        } else if (type == 5) {
            if (!flipped) {
                x += this.bitmapWidth / 10.0f;
            }
            width = this.bitmapWidth - ((this.bitmapWidth / 3.0f) + (this.bitmapWidth / 4.0f));
            height = this.bitmapHeight - (this.bitmapHeight / 3.0f);
        } else if (type == 6) {
            if (flipped) {
                x += this.bitmapWidth / 5.0f;
            }
            width = this.bitmapWidth - ((this.bitmapWidth / 3.0f) + (this.bitmapWidth / 5.0f));
            height = this.bitmapHeight - (this.bitmapHeight / 5.0f);
        } else if (type == 7) {
            width = this.bitmapWidth - ((this.bitmapWidth / 3.0f) + (this.bitmapWidth / 5.0f));
            // Frames 0 to 2 and 6 to 8 take nine tenths of the height, the rest three quarters:
            // frameIndex 4 gives three quarters, frameIndex 7 nine tenths.
            height = ((frameIndex < 0 || frameIndex >= 3) && (frameIndex < 6 || frameIndex >= 9)) ? this.bitmapHeight - (this.bitmapHeight / 4.0f) : this.bitmapHeight - (this.bitmapHeight / 10.0f);
        } else if (type == 8) {
            width = this.bitmapWidth - (this.bitmapWidth / 4.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 3.0f);
        } else if (type == 9) {
            width = this.bitmapWidth - (this.bitmapWidth / 4.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 3.0f);
        } else if (type == 10) {
            width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 4.0f);
        } else if (type == 11) {
            width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 4.0f);
        } else {
            // Any other type yields an empty box at x = 0.
            width = 0.0f;
            x = 0.0f;
            height = 0.0f;
        }

        // The other rectangle spans x2 to x2 + rangeX and y2 to y2 + rangeY; this rejects it when
        // it starts at or beyond the box's right edge.
        if (x2 >= x && x2 >= width + x) {
            return false;
        }

        // Rejects a rectangle ending at or before the box's left edge.
        if (x2 + rangeX <= x && x2 + rangeX <= x) {
            return false;
        }

        // Rejects one starting at or below the box bottom; the return then needs y2 + rangeY to
        // pass the box top for a hit.
        if (y2 >= height + y) {
            return false;
        }

        return !(y2 + rangeY <= y);
    }

    // Hitbox test against two sample points (x, y) and (x3, y3) and their right-hand edges.
    public boolean isHitExtended(float left, float top, float x, float y, float rangeX, float rangeY, int index, int type, boolean flipped, int rangeHelp,float x3,float y3) {

        // Same per-type box as isHit, but the left edge moves instead of a point, and more types
        // depend on flipped: type 3 shifts a fifth only when unflipped, type 5 shifts a third and
        // narrows when flipped but keeps half the width when not, and types 6 and 7 shift by
        // different fractions per side.
        float height;
        float width;
        if (type == 0) {
            width = this.bitmapWidth - (this.bitmapWidth / 4.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 3.0f);
        } else if (type == 1) {
            left = (this.bitmapWidth / 5.0f) + left;
            width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 4.0f);
        } else if (type == 2) {
            left = (this.bitmapWidth / 5.0f) + left;
            width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 4.0f);
        } else if (type == 3) {
            if (flipped) {
                width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            } else {
                left = (this.bitmapWidth / 5.0f) + left;
                width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            }
            height = this.bitmapHeight - (this.bitmapHeight / 4.0f);
        } else if (type == 4) {
            left = (this.bitmapWidth / 5.0f) + left;
            width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 3.0f);
        } else if (type == 5) {
            if (flipped) {
                left = (this.bitmapWidth / 3.0f) + left;
                width = this.bitmapWidth - ((this.bitmapWidth / 3.0f) + (this.bitmapWidth / 4.0f));
            } else {
                width = this.bitmapWidth - (this.bitmapWidth / 2.0f);
            }
            height = this.bitmapHeight - (this.bitmapHeight / 3.0f);
        } else if (type == 6) {
            if (flipped) {
                left = (this.bitmapWidth / 5.0f) + left;
                width = this.bitmapWidth - ((this.bitmapWidth / 3.0f) + (this.bitmapWidth / 5.0f));
            } else {
                left = (this.bitmapWidth / 8.0f) + left;
                width = this.bitmapWidth - ((this.bitmapWidth / 3.0f) + (this.bitmapWidth / 5.0f));
            }
            height = this.bitmapHeight - (this.bitmapHeight / 5.0f);
        } else if (type == 7) {
            if (flipped) {
                left = (this.bitmapWidth / 10.0f) + left;
            } else {
                left = (this.bitmapWidth / 8.0f) + left;
            }
            width = this.bitmapWidth - ((this.bitmapWidth / 3.0f) + (this.bitmapWidth / 5.0f));
            // rangeHelp plays the role frameIndex has in isHit: values 0 to 2 and 6 to 8 select
            // nine tenths of the height.
            if ((rangeHelp < 0 || rangeHelp >= 3) && (rangeHelp < 6 || rangeHelp >= 9)) {
                height = this.bitmapHeight - (this.bitmapHeight / 4.0f);
            } else {
                height = this.bitmapHeight - (this.bitmapHeight / 10.0f);
            }
        } else if (type == 8) {
            width = this.bitmapWidth - (this.bitmapWidth / 4.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 3.0f);
        } else if (type == 9) {
            width = this.bitmapWidth - (this.bitmapWidth / 4.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 3.0f);
        } else if (type == 10) {
            left = (this.bitmapWidth / 5.0f) + left;
            width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 4.0f);
        } else if (type == 11) {
            left = (this.bitmapWidth / 5.0f) + left;
            width = this.bitmapWidth - ((this.bitmapWidth / 5.0f) * 2.0f);
            height = this.bitmapHeight - (this.bitmapHeight / 4.0f);
        } else {
            left = 0.0f;
            width = 0.0f;
            height = 0.0f;
        }

        // A hit is reported once any of four points lies in the box: (x, y), (x3, y3), and each
        // moved right by rangeX. Bounds are inclusive except the last point's vertical test, which
        // is strict, so y3 exactly on the top or bottom edge does not count there.
        if (x >= left && x <= left + width && y >= top && y <= top + height) {
            return true;
        }
        if (x3 >= left && x3 <= left + width && y3 >= top && y3 <= top + height) {
            return true;
        }
        if (x + rangeX >= left && x + rangeX  <= left + width && y >= top && y <= top + height) {
            return true;
        }
        if (x3 + rangeX   >= left && x3 + rangeX  <= left + width && y3  > top && y3  < top + height) {
            return true;
        }
        if (left <= x + rangeX ) {
            if (left >=  x3  + rangeX ) {
                return false;
            }
        }

        if (left + width  < x ) {
            if (width + left  < x3 ) {
                return false;
            }
        }

        if (!(top >= y + rangeY) && !(height + top <= y)) {
            return false;
        }
        return false;
    }
}
