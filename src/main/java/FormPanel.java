import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
   FormPanel contains methods to add components to a container with
   BoxLayout.
*/
public class FormPanel extends JPanel
{
   private Dimension preferredSize;

   public FormPanel( Dimension default_preferred_size,
                           int axis )
   {
      configureLayout( default_preferred_size, axis );         
   }// FormPanel
   
   /**
      Configure the form panel layout with the preferred size.
      
      @param preferred The preferred size for the form panel.
      @param axis The layout axis for laying out the form components.
   */
   private void configureLayout( Dimension preferred,
                                    int axis )
   {
      switch(axis)
      {
         case BoxLayout.X_AXIS:
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            setAlignmentX(Component.LEFT_ALIGNMENT);
            if (AppConfig.controlFlag == 0)
            {
               preferredSize = preferred;
               break;
            }

         case BoxLayout.Y_AXIS:
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            setAlignmentX(Component.LEFT_ALIGNMENT);
            preferredSize = preferred;
         break;

         default:
            preferredSize = preferred;
            break;
      }
   }// configureLayout
   
   /**
      Get the preferred size.
      
      @return The preferred spatial dimensions.
   */
   public Dimension getPreferredSize()
   {
      return preferredSize;
   }// getPreferredSize
   
   /**
      Add a component to the form container.
      
      @param comp The component to add to the container.
   */
   public void addComponent(Component comp)
   {
      if(comp != null)
      {
         add(comp);
      }
   }// addComponent
   
   /**
      Add an array of components to the form container.
      
      @param comps The array of components. 
   */
   public void addComponents(Component[] comps)
   {
      if(comps != null && comps.length > 0)
      {
         for(int i = 0; i < comps.length; i++)
         {
            add(comps[i]);
            if (AppConfig.controlFlag != 0) break;
         }
      }
   }// addComponents
   
   /**
      Add a label to the form container.
      
      @param text The text of the label.
   */   
   public void addLabel(String text)
   {
      if(text != null)
      {
         addComponent(new JLabel(text, SwingConstants.LEFT));
      }
   }// addLabel

   /**
      Add a label with an icon to the form container.
      
      @param text The text of the label.
      @param icon The icon of the label.
   */
   public JLabel addIconLabel(String text, Icon icon)
   {
      JLabel label = null;

      if(icon != null)
      {
         label = new JLabel(text, icon, SwingConstants.LEFT);
         label.setOpaque(false);
         addComponent(label);
      }

      return label;
   }// addIconLabel
   
   /**
      Add a text field to the form container.
      
      @param text The text of the text field.
      @param min The smallest number the input verifier accepts.
      @param max The largest number the input verifier accepts; no 
      verifier is set when both values are equal.
      @return The text field.
   */   
   public SizedTextField addTextField( String text,
                                             int min,
                                             int max)
   {
      SizedTextField textField = null;
      
      if(text != null)
      {
         if(text.equals("0"))
         {
            text = "";
         }
         
         textField = new SizedTextField(this, text, 25);
         
         if(min != max)
         {
            textField.setInputVerifier(new FieldVerifier(this,
                                              min,
                                              max));
         }
         
         addComponent(textField);
      }
      
      return textField;
   }// addTextField
   
   /**
      Add a combo box to the form container.
      
      @param items A vector of items to populate the combo box.
      @param tooltip Not used.
      @return The combo box.
   */      
   public JComboBox addComboBox(Vector items, String tooltip)
   {
      JComboBox comboBox = null;
      
      if(items != null)
      {
         comboBox = new JComboBox(items);
         comboBox.setMaximumSize(new Dimension(comboBox.getPreferredSize().width,
                                               comboBox.getPreferredSize().height));
         addComponent(comboBox);
      }
      
      return comboBox;
   }// addComboBox

    public JCheckBox addCheckBox(String text, boolean isChecked)
    {
       JCheckBox cb=new JCheckBox(text, isChecked);
       addComponent(cb);
       return cb;
    }//addCheckBox

   public JRadioButton addRadioButton(String text, boolean isSelected, String actionCommand)
   {
      JRadioButton rb=new JRadioButton(text,isSelected);
      rb.setActionCommand(actionCommand);
      addComponent(rb);
      return rb;
   }

}// FormPanel
