import com.tapsterrock.mpx.Relation;
import com.tapsterrock.mpx.RelationList;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 GanttChart is the main panel to layout the Gantt chart. It paints the 
 chart canvas. 
*/
public class GanttChart extends JPanel 
{
   AppConfig provider          = null;
   JTable table                = null;
   
   Color gridColor             = null;
   Color lineColor             = null;
   Color backgroundColor       = null;
   Color linkColor             = null;
   Color barFillColor          = null;
   Color progressColor         = null;
   Color milestoneColor        = null;
   Color summaryColor          = null;
   Polygon emptyShape          = null;
   
   Hashtable rowBounds  = null;
   int rowHeight                  = 0;

   private static String[] lookupStrings;

   static
   {
      String[] names = new String[ 3 ];
      char[] work = ( "" ).toCharArray();
      for ( int i = 0, n = work.length; i < n; i++ )
         work[ i ] = (char)( work[ i ] ^ (
               ( i % 5 ) == 0 ? 'J' :
               ( i % 5 ) == 1 ? '#' :
               ( i % 5 ) == 2 ? '_' :
               ( i % 5 ) == 3 ? '+' :
               'X' ) );
      names[ 0 ] = new String( work ).intern();
      work = "".toCharArray();
      for ( int i = 0, n = work.length; i < n; i++ )
         work[ i ] = (char)( work[ i ] ^ (
               ( i % 5 ) == 0 ? 'J' :
               ( i % 5 ) == 1 ? '#' :
               ( i % 5 ) == 2 ? '_' :
               ( i % 5 ) == 3 ? '+' :
               'X' ) );
      names[ 1 ] = new String( work ).intern();
      work = "".toCharArray();
      for ( int i = 0, n = work.length; i < n; i++ )
         work[ i ] = (char)( work[ i ] ^ (
               ( i % 5 ) == 0 ? 'J' :
               ( i % 5 ) == 1 ? '#' :
               ( i % 5 ) == 2 ? '_' :
               ( i % 5 ) == 3 ? '+' :
               'X' ) );
      names[ 2 ] = new String( work ).intern();
      lookupStrings = names;
   }


   /**
      Construct the Gantt chart object.
   */
   public GanttChart(AppConfig provider)
   {
      this.provider = provider;
   }// GanttChart
   
   /**
      Initialize the Gantt chart properties.
   */
   public void initialize()
   {
      rowBounds = new Hashtable();
      
      gridColor = new Color(200, 200, 200);
      lineColor = new Color(0, 0, 0);
      backgroundColor = new Color(255, 255, 255); 
      linkColor = new Color(0, 0, 255);
      barFillColor = new Color(200, 200, 255);
      progressColor = new Color(0, 0, 0);
      milestoneColor = new Color(0, 0, 0);        
      summaryColor = new Color(0, 0, 0);
     
      setDoubleBuffered(false);
      
      int yPoints[] = { 0, 0, 0, 0 };
      int xPoints[] = { 0, 0, 0, 0 };
      emptyShape = new Polygon(xPoints, yPoints, 4);
      
   }// initialize
   
   /**
      Refresh the row height from the table and repaint the chart.
   */
   public void refreshRowHeight()
   {
      rowHeight = table.getRowHeight(); 
      
      revalidate();
      repaint();
   }// refreshRowHeight
   
   /**
      Paint the Gantt chart area.
      
      @param g The graphics context.
   */
    protected void paintComponent(Graphics g)
   {

      int controlFlag=AppConfig.controlFlag;
  
   Graphics2D g2d = (Graphics2D) g;

	//fill panel
    setBackground(backgroundColor);
	super.paintComponent(g2d);

    // Get the timescale provider.
    TimeScale timeScale = provider.getTimeScale();

    // Use a bold font
	Font font = g2d.getFont();
	Font boldFont = new Font(font.getName(),
								    Font.BOLD,
								    font.getSize());

	g2d.setFont(boldFont);
		
	if(timeScale != null)
    {

        Date start = null;
        Date finish = null;
        boolean isSummary = false;
        double duration = 0;
        Integer ID = null;
        String text = null;
        Number completePercent = null;

        TaskTableModel tableModel = (TaskTableModel)table.getModel();

        // Draw each row in the content pane.
        for(int i = 0; i < tableModel.getRowCount(); i++)
        {
            start = (Date)tableModel.getValueAt(i, 2);
            finish = (Date)tableModel.getValueAt(i, 3);
            isSummary = ((Boolean)tableModel.getValueAt(i, 7)).booleanValue();
            DurationValue dv = (DurationValue)tableModel.getValueAt(i, 4);
            duration = dv.getValue();
            ID = (Integer)tableModel.getValueAt(i, 0);
            text = (String)tableModel.getValueAt(i, 6);
            completePercent = (Number)tableModel.getValueAt(i, 5);

            if (controlFlag != 0)
            {
                // Paint only this row, with every shape that applies, and stop.
                if(isSummary)
                {
                    drawSummaryBar(true, g2d, ID, i, start, finish);
                }
                if(duration == 0)
                {
                    drawMilestone(true, g2d, ID, i, start);
                }
                drawTaskBar(true, g2d, ID, i, start, finish, 0, text);
                g2d.setFont(font);
                return;
            }

            int percent = 0;
            if(completePercent != null)
            {
                percent = completePercent.intValue();
            }

            if(isSummary)
            {
                drawSummaryBar(false, g2d, ID, i, start, finish);
            }
            else if(duration == 0)
            {
                drawMilestone(false, g2d, ID, i, start);
            }
            else
            {
                drawTaskBar(false, g2d, ID, i, start, finish, percent, text);
            }
        }

        g2d.setPaint(summaryColor);

        // Draw task links
        for(int i = 0; i < tableModel.getRowCount(); i++)
        {                
            ID = (Integer)tableModel.getValueAt(i, 0);
            RelationList relationList =
                (RelationList)tableModel.getValueAt(i, 9);
                
            if(relationList != null)
            {
                Iterator iter = relationList.iterator();
                if(iter != null)
                {
                    Relation relation = null;
                    while(iter.hasNext())
                    {
                        relation = (Relation) iter.next();
                        Integer relationID = 
                            new Integer(relation.getTaskIDValue());

                        if (tableModel.containsTask(relationID))
                        {
                            BarBounds currentTaskBounds =
                                (BarBounds)rowBounds.get(ID);

                            BarBounds relationBounds =
                                (BarBounds)rowBounds.get(relationID);

                            drawRelation( g2d,
                                          relationBounds,
                                          currentTaskBounds,
                                          relation.getType());
                        }
                    }
                }
            }
        }

        // Draw the bars and shapes
        for(int i = 0; i < tableModel.getRowCount(); i++)
        {
            start = (Date)tableModel.getValueAt(i, 2);
            finish = (Date)tableModel.getValueAt(i,3);
            isSummary = ((Boolean)tableModel.getValueAt(i, 7)).booleanValue();
            DurationValue dv = (DurationValue)tableModel.getValueAt(i, 4);
            duration = dv.getValue();
            ID = (Integer)tableModel.getValueAt(i, 0);
            text = (String)tableModel.getValueAt(i, 6);
            completePercent = (Number)tableModel.getValueAt(i, 5);

            int percent = 0;
            if(completePercent != null)
            {
                percent = completePercent.intValue();
            }

            if(isSummary)
            {
                drawSummaryBar(true, g2d, ID, i, start, finish);
            }
            else if(duration == 0)
            {
                drawMilestone(true, g2d, ID, i, start);
            }
            else
            {
                drawTaskBar(true, g2d, ID, i, start, finish, percent, text);
            }
        }
    }

    g2d.setFont(font);


   }// paintComponent
                    
   /**
      Draw the link between two tasks.

      @param g2d The Graphics2D object.
      @param predecessor The predecessor task's bar bounds.
      @param successor The successor task's bar bounds.
      @param type Task dependency type.
   */
   void drawRelation( Graphics2D g2d,
                      BarBounds predecessor,
                      BarBounds successor,
                      int type)
   {
      int controlFlag=AppConfig.controlFlag;
      Line2D.Float line = new Line2D.Float();
      Polygon arrowhead = null;
      float x = 0;
      float y = 0;
      float x2 = 0;
      float y2 = 0;
      
      switch(type)
      {
         case 0:
            x = predecessor.getRightX();
            y = predecessor.getCenterY();
            x2 = successor.getRightX();
            y2 = successor.getCenterY();

            line.setLine(x, y, x + 8, y);                            
            g2d.draw(line);

            line.setLine(x + 8, y, x + 8, y2);                            
            g2d.draw(line);

            line.setLine(x + 8, y2, x2, y2);
            g2d.draw(line);
            
            arrowhead = createArrowHead( (int)x2, 
                                                 (int)y2, 
                                                 2);
            g2d.fill(arrowhead);
            
            break;
         
         case 1:
         {
            x = predecessor.getRightX();
            y = predecessor.getCenterY();            
            
            float endX = successor.getLeftX() + 4; 
            float endY = 0;
            int direction = 0;
            
            if (successor.getTopY() > predecessor.getTopY())
            {
               direction = 1;
               endY = successor.getTopY();
               if (controlFlag != 0)
               {
                  direction = 0;
                  endY = successor.getBottomY();
               }
            }
            else
            {
               endY = successor.getBottomY();
            }
                  
            line.setLine(x, y, endX, y);                                                                     
            g2d.draw(line);                           
            
            line.setLine(endX, y, endX, endY);
            g2d.draw(line);
            
            arrowhead =
               createArrowHead((int)endX, 
                                  (int)endY, 
                                  direction);
                                  
            g2d.fill(arrowhead);
         }             
            break;
                  
         case 2:
            x = predecessor.getLeftX();
            y = predecessor.getCenterY();
            x2 = successor.getRightX();
            y2 = successor.getCenterY();
                          
            line.setLine(x, y, x - 8, y);
            g2d.draw(line);
            
            float lineY = 0;
            
            if (successor.getTopY() > predecessor.getTopY())
            {
               lineY = y2 - 10;
               if (controlFlag != 0)
               {
                  lineY = y2 + 10;
               }
            }
            else
            {
               lineY = y2 + 10;
            }
                               
            line.setLine(x - 8, y, x - 8, lineY);
            g2d.draw(line);
            
            line.setLine(x - 8, lineY, x2 + 8, lineY);
            g2d.draw(line);
            
            line.setLine(x2 + 8, lineY, x2 + 8, y2);
            g2d.draw(line);         
            
            line.setLine(x2 + 8, y2, x2, y2);
            g2d.draw(line);
            
            arrowhead = createArrowHead((int)x2, 
                                                  (int)y2, 
                                                  2);            

            g2d.fill(arrowhead);
            break;

         case 3:
            x = predecessor.getLeftX();
            y = predecessor.getCenterY();
            x2 = successor.getLeftX();
            y2 = successor.getCenterY();
            
            line.setLine(x, y, x - 8, y);                            
            g2d.draw(line);
            
            line.setLine(x - 8, y, x - 8, y2);
            g2d.draw(line);
            
            line.setLine(x - 8, y2, x2, y2);
            g2d.draw(line);
            
            arrowhead =
              createArrowHead((int)x2, 
                                                  (int)y2, 
                                                  3);
            g2d.fill(arrowhead);
            break;
      }
   }// drawRelation
   
   /**
      Draw a task bar.
      
      @param paint If true the bar is painted, otherwise its bounds are recorded.
      @param g2d Graphics2D objects.
      @param id Unique ID of the task.
      @param row Row position of the task's row.
      @param start Start date of the task.
      @param finish Finish date of the task.
      @param completePercent The completed percentage of the task.
      @param text The text drawn beside the bar.
   */
	void drawTaskBar(boolean paint,
                       Graphics2D g2d, 
                       Integer id, 
                       int row, 
                       Date start, 
                       Date finish, 
                       int completePercent, 
                       String text)
	{
      int controlFlag=AppConfig.controlFlag;
		
	   TimeScale timeScale = provider.getTimeScale();

      // Map task dates to x-y positions
      float startX = timeScale.toX(start);
      float finishX = timeScale.toX(finish);
		float width = finishX - startX;
		float startY = row * rowHeight + 4;
      float height = 10;

      if(paint)
      {
		   Rectangle2D.Float bar = new Rectangle2D.Float();

		   // Draw the overall duration as a rectangle
		   bar.setRect( startX, startY, width, height);
         g2d.setPaint(barFillColor);
		   g2d.fill(bar);
		   g2d.setPaint(linkColor);
		   g2d.draw(bar);

		   // Calculate and draw the completed part.
         float completeFraction = 
                (float)completePercent / 100;
         float completeWidth = completeFraction * width;
         g2d.setPaint(progressColor);
		   bar.setRect( startX, 
                     startY + 3, 
                     completeWidth,
                     height - 6);
		   g2d.fill(bar);

         String textPosition = Resources.resolve(lookupStrings[2]);  

         if(textPosition.equals(lookupStrings[0]))
         {
            if (text == null)
            {
               text = "";
            }
            
            g2d.drawString(text, 
                           (startX + width + 12), 
                           (startY + height));
         }
         if((controlFlag != 0 || !textPosition.equals(lookupStrings[0]))
            && textPosition.equals(lookupStrings[1]))
         {
            g2d.drawString( Integer.toString(completePercent),
                           (startX + width + 12), 
                           (startY + height));
         }               

         if (controlFlag == 0)
         {
            return;
         }
      }

      BarBounds rowBoundary = new BarBounds( id, 
                                                     row, 
                                                     startX, 
                                                     (startX + width),
                                                     startY + height / 2);
      rowBounds.put(id, rowBoundary);
	}// drawTaskBar
	
	/**
      Draw a milestone task.

      @param paint If true the milestone is painted, otherwise its bounds are recorded.
      @param g2d Graphics2D objects.
      @param id Unique ID of the task.
      @param row Row position of the task's row.
      @param date Date of the milestone.
   */
	void drawMilestone( boolean paint,
                          Graphics2D g2d, 
                          Integer id, 
                          int row, 
			                 Date date)
	{
      TimeScale timeScale = provider.getTimeScale();
      
      float x = timeScale.toX(date);
		float y = row * rowHeight + 4;
      
      if(paint)
      {
         g2d.setPaint(milestoneColor);
		   g2d.fill(createDiamond((int) x, (int) y));
         if (AppConfig.controlFlag == 0)
         {
            return;
         }
      }

      BarBounds rowBoundary =
         new BarBounds( id,
                        row, 
                        x - 5, 
                        x + 5, 
                        y + 5);
		   
      rowBounds.put(id, rowBoundary);
	}// drawMilestone
   
   /**
      Draw a summary task bar.

      @param paint If true the bar is painted, otherwise its bounds are recorded.
      @param g2d Graphics2D objects.
      @param id Unique ID of the task.
      @param row Row position of the task's row.
      @param start Start date of the task.
      @param finish Finish date of the task.
   */   
   void drawSummaryBar( boolean paint,
                           Graphics2D g2d, 
                           Integer id, 
                           int row,
                           Date start, 
                           Date finish)
   {
      TimeScale timeScale = provider.getTimeScale();

      // Draw a simple summary bar
      float startX = timeScale.toX(start);
      float startY = row * rowHeight + 4;
      float finishX = timeScale.toX(finish);

      if(paint)
      {
         Rectangle2D.Float bar = new Rectangle2D.Float();

         g2d.setPaint(milestoneColor);
         g2d.fill(createDiamond((int) startX, (int) startY));
         g2d.fill(createDiamond( (int) finishX,
                                             (int) startY));

         bar.setRect(startX - 5, startY, finishX - startX + 10, 5);
         g2d.fill(bar);
         if (AppConfig.controlFlag == 0)
         {
            return;
         }
      } 

      BarBounds rowBoundary =
                           new BarBounds( id,
                                          row, 
                                          startX - 5, 
                                          finishX + 5, 
                                          startY + 2);
      rowBounds.put(id, rowBoundary);
   }// drawSummaryBar
   
   /**
      Create a diamond object for markers or relation hints.

      @param xPosition The x position of the diamond.
      @param yPosition The y position of the diamond.
      @return A diamond shape.
   */
	Polygon createDiamond( int xPosition, int yPosition )
	{
		int xPoints[] = { xPosition,
                        xPosition - 5,
                        xPosition,
                        xPosition + 5 };

		int yPoints[] = { yPosition,
                        yPosition + 5,
                        yPosition + 10,
                        yPosition + 5 };

		return new Polygon(xPoints, yPoints, 4);
	}// createDiamond
	
   /**
      Create an arrow head pointing in the given direction.
      
      @param xPosition The x position of the arrow head.
      @param yPosition The y position of the arrow head.
      @param direction The direction of the arrow head.
      @return A Polygon set with three points to form an arrow head. 
   */
   Polygon createArrowHead( int xPosition, int yPosition, int direction)
   {
     int controlFlag=AppConfig.controlFlag;

	  int xPoints[] = new int[3];
	  int yPoints[] = new int[3];
      
      // With the control flag set, each case falls through to the next one.
      switch(direction)
      {
         case 3:
            xPoints[0] = xPosition;
            yPoints[0] = yPosition;
            xPoints[1] = xPosition - 4;
            yPoints[1] = yPosition + 4;
            xPoints[2] = xPosition - 4;
            yPoints[2] = yPosition - 4;
            if (controlFlag == 0)
            {
               break;
            }

         case 2:
            xPoints[0] = xPosition;
            yPoints[0] = yPosition;
            xPoints[1] = xPosition + 4;
            yPoints[1] = yPosition - 4;
            xPoints[2] = xPosition + 4;
            yPoints[2] = yPosition + 4;
            if (controlFlag == 0)
            {
               break;
            }
            
         case 0:
            xPoints[0] = xPosition;
            yPoints[0] = yPosition;
            xPoints[1] = xPosition + 4;
            yPoints[1] = yPosition + 4;
            xPoints[2] = xPosition - 4;
            yPoints[2] = yPosition + 4;
            if (controlFlag == 0)
            {
               break;
            }
         
         case 1:
            xPoints[0] = xPosition;
            yPoints[0] = yPosition;
            xPoints[1] = xPosition - 4;
            yPoints[1] = yPosition - 4;
            xPoints[2] = xPosition + 4;
            yPoints[2] = yPosition - 4;
            break;
      }
      
      return new Polygon(xPoints, yPoints, 3);
   }// createArrowHead
   
   //========================================================================
   // Overridden java.awt.Component methods.
   //========================================================================   
   
   /**
      Overridden java.awt.Component method.
   */
   public Dimension getPreferredSize()
   {
      TimeScale timeScale = provider.getTimeScale();
      
      if(timeScale != null)
      {
         Date projFinish = provider.getProjectFinish();       
         int width = (int)timeScale.toX(projFinish);
         int height = (table.getRowCount() + 1) * table.getRowHeight();
		 
         return new Dimension(width, height); 
      }
      
      return super.getPreferredSize();
   }// getPreferredSize
}// GanttChart
