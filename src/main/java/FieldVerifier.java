import java.text.MessageFormat;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
   FieldVerifier accepts a blank text field or a whole number in a range.
*/
public class FieldVerifier extends InputVerifier
{
   private final FormPanel form;
   private final int min;
   private final int max;

   /**
      Construct the verifier.

      @param form The form the message is shown over.
      @param min The smallest number accepted.
      @param max The largest number accepted.
   */
   public FieldVerifier(FormPanel form, int min, int max)
   {
      this.form = form;
      this.min = min;
      this.max = max;
   }// FieldVerifier

   /**
      Check the text of a field.

      @param input The text field.
      @return True for a blank field or a whole number from min to max.
   */
   public boolean verify(JComponent input)
   {
      String text = ((JTextField)input).getText().trim();
      // Blank is accepted because AppConfig reads it as the default width.
      if(text.length() == 0)
      {
         return true;
      }
      try
      {
         int value = Integer.parseInt(text);
         // Both bounds are inclusive. Text beyond the int range, such as 99999999999, makes
         // parseInt throw and is refused below.
         return value >= min && value <= max;
      }
      catch(NumberFormatException e)
      {
         return false;
      }
   }// verify

   /**
      Refuse a wrong value with a message; the focus stays in the field.

      @param input The text field.
      @return True when the focus may leave the field.
   */
   public boolean shouldYieldFocus(JComponent input)
   {
      // Only this path shows the message. MainWindow calls verify alone on each edit, so typing
      // never opens a dialog.
      boolean valid = verify(input);
      if(!valid)
      {
         JOptionPane.showMessageDialog(form,
            MessageFormat.format(Resources.resolve("dayWidthRefused"), min, max),
            Resources.resolve("title"), JOptionPane.WARNING_MESSAGE);
      }
      return valid;
   }// shouldYieldFocus
}// FieldVerifier
