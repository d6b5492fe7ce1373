/*
 * Runs a drag-and-drop puzzle on a canvas. The init method lays out a 5 by 10 grid of pieces over
 * a 6 by 11 grid of bordered background cells, and onDraw paints the background first and the
 * pieces over it. A press picks the piece under the pointer and remembers where it was pressed. A
 * move carries that piece centered under the pointer. A release snaps it to the background cell
 * under the release point if that spot is free, or else back to the cell under the press point.
 * The handlers share the selected piece field, so a press must come before move and release.
 */
package com.fendato.quize.mechanics;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fendato.quize.R;

import java.util.ArrayList;
import java.util.List;

public class OtherQuize implements CustomView {
    /**
     * Pieces in draw order: later entries paint over earlier ones, and a drag moves the held piece
     * to the end.
     */
    List<ImageObject> list = new ArrayList<ImageObject>();
    List<ImageObject> listBackgroundImages = new ArrayList<ImageObject>();
    int total;
    private Activity parent;
    private static final String IMAGEVIEW_TAG = "icon bitmap";
    private ImageView imageView;
    Drawable drawableTomove;
    Paint paint_ = new Paint();
    int failure = 0;
    int width = 50;
    int height = 50;
    float x = 0, y = 0;
    float xx = 0, yy = 0;//to remember previous position
    ImageObject imageObject = null; //to remember image, we move


    /**
     * Cell size and spacing base used only by display.
     */
    public int ctX = 50;
    public int ctY = 50;
    private float widthWindow = 0;
    private float heightWindow = 0;

    public OtherQuize(Activity activity) {
        this.parent = activity;
    }


    @Override
    public void setParent(Activity activity) {
        this.parent = activity;
    }

    @Override
    public void init(int width, int height) {
        list.clear();
        listBackgroundImages.clear();
        this.width = width;
        this.height = height;

        // Running label for each piece, numbered 0 to 49 column by column; with 50 pixel cells,
        // column 2, row 3 gets label 23 at (100,150).
        int j = 0;
        paint_.setColor(Color.BLACK);
        //we want 5X10 grid, every other cell in a column is movable
        for (int i = 0; i < 5; i++) {
            for (int ii = 0; ii < 10; ii++) {
                boolean movable = false;
                if (ii % 2 == 0)
                    movable = true;
                // Even rows hold movable transparent pieces and odd rows hold fixed white balls.
                if (movable)
                    list.add(new ImageObject("", R.drawable.transparent, "" + j, 0 + width * i, 0 + height * ii, width, height, movable, parent));
                else
                    list.add(new ImageObject("", R.drawable.white_ball, "" + j, 0 + width * i, 0 + height * ii, width, height, movable, parent));
                j++;
            }

        }
        // The background grid reaches one cell past the piece grid on the right and bottom, so
        // those cells are drop targets too.
        for (int i = 0; i < 6; ++i) {
            for (int ii = 0; ii < 11; ++ii) {
                listBackgroundImages.add(new ImageObject("", R.drawable.blanc_border, "", 0 + width * i, 0 + height * ii, width, height, false, parent));
                j++;
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec, int parentWidth, int parentHeight, View parent) {

    }

    @Override
    public void onDraw(Canvas canvas, int width, int height) {
        // Bounds are rebuilt from each object's position every frame, so moving a piece only needs
        // its x and y changed.
        for (ImageObject myImage : listBackgroundImages) {
            ImageView imageView = myImage.imageView;
            Drawable drawableTomove = imageView.getDrawable();
            drawableTomove.setBounds((int) myImage.x, (int) myImage.y, (int) myImage.x + (int) myImage.width, (int) myImage.y + (int) myImage.height);
            drawableTomove.draw(canvas);
        }
        for (ImageObject myImage : list) {
            ImageView imageView = myImage.imageView;
            Drawable drawableTomove = imageView.getDrawable();
            drawableTomove.setBounds((int) myImage.x, (int) myImage.y, (int) myImage.x + (int) myImage.width, (int) myImage.y + (int) myImage.height);
            drawableTomove.draw(canvas);
            // The label sits 15 pixels right of and 30 pixels below the piece's top-left corner.
            canvas.drawText(myImage.text, myImage.x + 15, myImage.y + 30, myImage.paint);
        }
    }


    @Override
    public void doActionDown(MotionEvent event) {
        //try to find which image concern us
        //we pick image from image list
        for (ImageObject myImage : list) {
            // The first match in list order wins, which is the lowest painted piece when pieces
            // overlap.
            if (myImage.isOnThisXY(event.getX(), event.getY())) {
                imageView = myImage.imageView;
                imageObject = myImage;

                // This press point is where doActionUp sends the piece back when the drop spot is
                // taken.
                xx = event.getX();
                yy = event.getY();
                break;
            }
        }
    }

    @Override
    public void doActionUp(MotionEvent event) {
        if (imageObject == null)
            return;
        if (!imageObject.isMovable)
            return;

        boolean xyIsEmpty = isXYEmpty(event.getX(), event.getY());
        if (xyIsEmpty) {
            //take a place location and put the moved image there
            for (ImageObject img : listBackgroundImages) {
                //what is the place
                if (img.isOnThisXY(event.getX(), event.getY()))
                    if (xyIsEmpty) {
                        imageObject.x = img.x;
                        imageObject.y = img.y;
                        break;
                    }
            }
        } else {
            //back to previous place
            for (ImageObject img : listBackgroundImages) {
                // If no background cell contains the press point, the piece keeps its dragged
                // position.
                if (img.isOnThisXY(xx, yy)) {
                    imageObject.x = img.x;
                    imageObject.y = img.y;
                    break;
                }
            }
        }
        // Clearing the selection ends the drag, so later moves are ignored until the next press.
        imageObject = null;
    }

    private boolean isXYEmpty(float x, float y) {
        //if on the XY exist 2 objects, this not empty
        int counter = 0;
        // After a move, the dragged piece itself is centered on the point and can count once here.
        // One hit still means free, and two means another piece is there.
        for (ImageObject img : list) {
            if (img.isOnThisXY(x, y))
                counter++;
        }
        if (counter < 2)
            return true;
        else
            return false;
    }

    @Override
    public void doActionMove(MotionEvent event, View parent) {
        if (imageObject == null)
            return;
        synchronized (imageObject) {
            if (imageObject != null && imageObject.isMovable) {
                imageView = imageObject.imageView;
                // Removing and re-adding puts the piece last, so onDraw paints it above the
                // others.
                list.remove(imageObject);
                list.add(imageObject);
                // Centers the piece on the pointer; for example, pointer (130,170) with a 50 pixel
                // piece gives top-left (105,145).
                imageObject.x = event.getX() - imageObject.width / 2;
                imageObject.y = event.getY() - imageObject.height / 2;
                x = event.getX() - imageObject.width / 2;
                y = event.getY() - imageObject.height / 2;
            }
        }//synchronized
    }

    public Bitmap drawText(String text, int textWidth, int textColor) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#ff00ff"));
        textPaint.setTextSize(30);

        // Wraps and centers the text within textWidth; the layout's height then sets the bitmap
        // height.
        StaticLayout mTextLayout = new StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

        // Create bitmap and canvas to draw to
        Bitmap b = Bitmap.createBitmap(textWidth, mTextLayout.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);

        // Draw background
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // Fills the whole bitmap with textColor before the text is drawn, so textColor is the
        // background and the glyphs use the paint's fixed color.
        c.drawPaint(paint);

        // Draw text
        c.save();
        c.translate(0, 0);
        mTextLayout.draw(c);
        c.restore();

        return b;
    }

    public void display(Canvas canvas, int x, int y, int step) {
        Drawable drawableTomove = parent.getResources().getDrawable(R.drawable.blanc_border);
        // x picks the row and y the column, and each cell is ctX by ctY with a gap of step. For
        // example, ctX=ctY=50, step=5, x=1, y=2 gives bounds (110,55) to (160,105).
        drawableTomove.setBounds((ctX + step) * y, (ctY + step) * x, ctX + (ctX + step) * y, (ctY + step) * x + ctY);
        drawableTomove.draw(canvas);
    }

}
