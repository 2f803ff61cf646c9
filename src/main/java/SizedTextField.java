/*
 * A right-aligned text field whose preferred width comes from the constructor's length, not from
 * its text, with the height fixed at 20.
 */
import java.awt.Dimension;

import javax.swing.JTextField;

public class SizedTextField extends JTextField
{
   int width;
   private final FormPanel form;

   SizedTextField( FormPanel formPanel, 
                        String text, 
                        int length )
   {
      super(text);
      form = formPanel;
      width = 25;
      // A length of zero or less keeps the default of 25. For example, length 0 gives a preferred
      // size of 25 by 20, and length 40 gives 40 by 20.
      if(length > 0)
         width = length;
      setHorizontalAlignment(RIGHT);
      // The maximum size stays 25 by 20 whatever length is passed.
      setMaximumSize(new Dimension(25, 20));
   }// SizedTextField
   
   //======================================================================
   // Overridden java.awt.Component method.
   //======================================================================
   
   public Dimension getPreferredSize()
   {
      return new Dimension(width, 20);
   }// getPreferredSize
}// SizedTextField
