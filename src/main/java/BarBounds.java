/**
   BarBounds holds where a task's bar stands in the chart.
*/
public class BarBounds
{
   private final float leftX;
   private final float rightX;
   private final float centerY;

   /**
      Construct the bounds of a bar 10 pixels high.

      @param id The task ID (the chart keys the bounds by it).
      @param row The row of the task (the chart keeps it in centerY).
      @param leftX The left edge.
      @param rightX The right edge.
      @param centerY The vertical centre.
   */
   public BarBounds(Integer id, int row, float leftX, float rightX, float centerY)
   {
      this.leftX = leftX;
      this.rightX = rightX;
      this.centerY = centerY;
   }// BarBounds

   /**
      @return The left edge.
   */
   public float getLeftX()
   {
      return leftX;
   }// getLeftX

   /**
      @return The right edge.
   */
   public float getRightX()
   {
      return rightX;
   }// getRightX

   /**
      @return The vertical centre.
   */
   public float getCenterY()
   {
      return centerY;
   }// getCenterY

   /**
      @return The top edge.
   */
   public float getTopY()
   {
      // Bars are 10 pixels high. A centre of 30 gives a top of 25 and, in getBottomY, a bottom of
      // 35.
      return centerY - 5;
   }// getTopY

   /**
      @return The bottom edge.
   */
   public float getBottomY()
   {
      return centerY + 5;
   }// getBottomY
}// BarBounds
