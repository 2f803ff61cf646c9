import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Test;

/**
   Tests the program's jobs on the sample project, through MainWindow.
*/
public class MainWindowTest
{
   /**
    * Pixel colours are compared without alpha, as rgb returns them.
    */
   static final int BLACK = 0x000000;
   static final int BAR_FILL = 0xC8C8FF;

   MainWindow window;

   /**
      Open the sample project, as the README's start command does.
   */
   @Before
   public void open() throws Exception
   {
      // Each test gets a new window, which also replaces the static day-width field.
      window = new MainWindow(new File("src/test/resources/sample.mpx"));
   }// open

   /**
      The table shows each task of the sample, every column readably.
   */
   @Test
   public void tableShowsTheTasks()
   {
      assertEquals(7, window.table.getRowCount());
      assertEquals("Build", window.table.getValueAt(2, 1));
      assertEquals("10.0d", window.table.getValueAt(2, 4).toString());
      assertEquals("Bob", window.table.getValueAt(2, 6));
      // The list prints each relation as predecessor ID and type, so Test starts with Build (ID 3)
      // start-start.
      assertEquals("[3SS]", window.table.getValueAt(3, 9).toString());
   }// tableShowsTheTasks

   /**
      The chart draws task bars with their progress, milestones and
      summary bars.
   */
   @Test
   public void chartDrawsBarsMilestonesAndSummaries()
   {
      BufferedImage image = paintChart();
      BarBounds build = bounds(3);
      float width = build.getRightX() - build.getLeftX();
      // Build is 40% complete.
      assertEquals(BLACK, rgb(image, build.getLeftX() + width / 5, build.getCenterY()));
      assertEquals(BAR_FILL, rgb(image, build.getLeftX() + width * 4 / 5, build.getCenterY()));
      // One pixel below the top edge, the bar is fill even inside the progress part.
      assertEquals(BAR_FILL, rgb(image, build.getLeftX() + width / 5, build.getTopY() + 1));
      BarBounds release = bounds(7);
      assertEquals(BLACK, rgb(image, release.getLeftX() + 5, release.getCenterY()));
      BarBounds website = bounds(1);
      assertEquals(BLACK, rgb(image, (website.getLeftX() + website.getRightX()) / 2, website.getCenterY()));
   }// chartDrawsBarsMilestonesAndSummaries

   /**
      The chart links each task to its predecessor by the relation's type.
   */
   @Test
   public void chartDrawsEachRelationType()
   {
      BufferedImage image = paintChart();
      BarBounds design = bounds(2);
      BarBounds build = bounds(3);
      BarBounds test = bounds(4);
      BarBounds docs = bounds(5);
      BarBounds review = bounds(6);
      // Finish-start: down from Design's row into the start of Build.
      assertEquals(BLACK, rgb(image, build.getLeftX() + 4, (design.getCenterY() + build.getTopY()) / 2));
      // Start-start: left of Build's start down to Test.
      assertEquals(BLACK, rgb(image, build.getLeftX() - 8, (build.getCenterY() + test.getCenterY()) / 2));
      // Finish-finish: right of Build's finish down to Docs.
      assertEquals(BLACK, rgb(image, build.getRightX() + 8, (build.getCenterY() + docs.getCenterY()) / 2));
      // Start-finish: left of Test's start down to above Review.
      assertEquals(BLACK, rgb(image, test.getLeftX() - 8, (test.getCenterY() + review.getTopY()) / 2));
      // Ten pixels above Review's centre is 5 above its top edge.
      assertEquals(BLACK, rgb(image, test.getLeftX() - 8, review.getCenterY() - 10));
   }// chartDrawsEachRelationType

   /**
      A typed day width rescales the chart, a wrong one is not taken and
      Reset brings the default width back.
   */
   @Test
   public void dayWidthRescalesAndResetRestoresTheDefault() throws Exception
   {
      int defaultWidth = window.chart.getPreferredSize().width;
      MainWindow.getTextField().setText("40");
      // A width of 40 doubles the default of 20, so the preferred width doubles as well.
      assertEquals(defaultWidth * 2, window.chart.getPreferredSize().width);
      // This makes "40x", which is refused, so the width stays as it was.
      MainWindow.getTextField().getDocument().insertString(2, "x", null);
      assertEquals(defaultWidth * 2, window.chart.getPreferredSize().width);
      window.resetButton.doClick();
      assertEquals("", MainWindow.getTextField().getText());
      assertEquals(defaultWidth, window.chart.getPreferredSize().width);
   }// dayWidthRescalesAndResetRestoresTheDefault

   /**
      The day-width field accepts a blank or a number in range and refuses
      anything else with a message, keeping the focus.
   */
   @Test
   public void fieldVerifierAcceptsAndRefuses() throws Exception
   {
      final SizedTextField field = MainWindow.getTextField();
      assertTrue(field.getInputVerifier().shouldYieldFocus(field));
      field.setText("100");
      assertTrue(field.getInputVerifier().shouldYieldFocus(field));
      // yielded starts true, so the assertFalse checks below prove that each call ran and refused.
      final String[] texts = { "101", "ten" };
      final boolean[] yielded = { true, true };
      for(int i = 0; i < texts.length; i++)
      {
         final int index = i;
         field.setText(texts[i]);
         // shouldYieldFocus opens a modal dialog that blocks until it is closed, so it runs in
         // closeMessage's thread.
         assertTrue(closeMessage(new Runnable()
         {
            public void run()
            {
               yielded[index] = field.getInputVerifier().shouldYieldFocus(field);
            }
         }).contains("from 1 to 100"));
      }
      assertFalse(yielded[0]);
      assertFalse(yielded[1]);
   }// fieldVerifierAcceptsAndRefuses

   /**
      A file that is not a project is reported in an error dialog.
   */
   @Test
   public void unreadableFileIsReported() throws Exception
   {
      assertTrue(closeMessage(new Runnable()
      {
         public void run()
         {
            // pom.xml is not a project file, so main shows the open-failed dialog.
            MainWindow.main(new String[] { "pom.xml" });
         }
      }).startsWith(Resources.resolve("openFailed")));
   }// unreadableFileIsReported

   /**
      Paint the window's chart into an image.

      @return The image.
   */
   BufferedImage paintChart()
   {
      // Wider than its preferred size, as the window stretches it.
      window.chart.setSize(window.chart.getPreferredSize().width + 40,
         window.chart.getPreferredSize().height);
      // TYPE_INT_RGB has no alpha, so unpainted pixels read as black.
      BufferedImage image = new BufferedImage(window.chart.getWidth(),
         window.chart.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g2d = image.createGraphics();
      window.chart.paint(g2d);
      g2d.dispose();
      return image;
   }// paintChart

   /**
      @param id A task ID.
      @return The bounds the chart drew the task in.
   */
   BarBounds bounds(int id)
   {
      // The bounds are keyed by the task ID boxed as an Integer.
      return (BarBounds)window.chart.rowBounds.get(Integer.valueOf(id));
   }// bounds

   /**
      @return The colour of a pixel, without alpha.
   */
   static int rgb(BufferedImage image, float x, float y)
   {
      // The x and y values are truncated to whole pixels, and the mask drops the alpha byte that
      // getRGB adds.
      return image.getRGB((int)x, (int)y) & 0xFFFFFF;
   }// rgb

   /**
      Run an action that shows a modal message, then close the message.

      @param action The action.
      @return The message's text.
   */
   static String closeMessage(Runnable action) throws Exception
   {
      // The action runs on its own thread because the modal dialog blocks its caller until it
      // closes.
      Thread thread = new Thread(action);
      thread.start();
      // The loop polls every 100 ms, up to 100 times, so it gives up after about 10 seconds.
      for(int i = 0; i < 100; i++)
      {
         Thread.sleep(100);
         for(Window shown : Window.getWindows())
         {
            if(shown instanceof JDialog && shown.isShowing())
            {
               // A dialog made by JOptionPane holds the option pane as the first component of its
               // content pane.
               JOptionPane pane = (JOptionPane)((JDialog)shown).getContentPane().getComponent(0);
               shown.dispose();
               // Closing the dialog lets the action return; this waits up to 5 seconds for that.
               thread.join(5000);
               return String.valueOf(pane.getMessage());
            }
         }
      }
      fail("no message was shown");
      return null;
   }// closeMessage
}// MainWindowTest
