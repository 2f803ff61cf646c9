/*
 * Resets the main window's shared text field whenever its action fires, writing back a fixed
 * string that the class builds once, when it is loaded.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener
{
   private final MainWindow window;

   private static String text;

   static
   {
      char[] work;
      work = "".toCharArray();
      // Each character is XOR-ed with a key that repeats every five positions, picked by i % 5.
      for ( int i = 0, n = work.length; i < n; i++ )
         work[ i ] = (char)( work[ i ] ^ (
               ( i % 5 ) == 0 ? '3' :
               ( i % 5 ) == 1 ? '"' :
               ( i % 5 ) == 2 ? 'w' :
               ( i % 5 ) == 3 ? '&' :
               '\u0018' ) );
      text = new String( work ).intern();
   }

   ResetListener(MainWindow w)
   {
      window = w;
   }// ResetListener

   public void actionPerformed(ActionEvent e)
   {
      MainWindow.getTextField().setText(text);
   }// actionPerformed
}// ResetListener
