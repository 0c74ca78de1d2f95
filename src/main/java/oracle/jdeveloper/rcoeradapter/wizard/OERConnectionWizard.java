/*
 * IDE wizard entry that creates or edits a repository connection in the resource palette. invoke
 * checks the context for a connection id: without one a new descriptor is filled by
 * OERConnectionDialog and bound under its name; with one, the existing provider's descriptor is
 * marked EDIT_MODE, edited, and rebound under the same id. Both paths write to the palette's JNDI
 * connection context and save it, and return true only when the dialog was confirmed and the save
 * succeeded; failures print a stack trace and return false.
 */
package oracle.jdeveloper.rcoeradapter.wizard;

import javax.naming.NamingException;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.Context;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.rcoeradapter.palette.OERConnectionDescriptor;
import oracle.jdeveloper.rcoeradapter.palette.OERProvider;
import oracle.jdeveloper.rcoeradapter.res.OERResourceBundle;
import oracle.jdeveloper.rescat2.model.registry.RescatContext;
import oracle.jdeveloper.rescat2.model.registry.RescatContextRegistry;

public class OERConnectionWizard extends Wizard 
{
    private ImageIcon imgIcon = null;
 
    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public boolean invoke(Context ideContext) {
        // Edit mode is chosen when the context holds a non-empty connection id, as isEditMode
        // checks.
        if( isEditMode(ideContext) ) {
            return invokeEdit(ideContext);
        }
        
        return invokeCreate(ideContext);
    }
    
    public boolean invokeCreate(Context ideContext)
    {
        boolean isOk = false;
        // open new connection definition dialog
        OERConnectionDescriptor descriptor = new OERConnectionDescriptor() ;
        // update adf resource palette from ade descriptor
        
        RescatContextRegistry registry =
                RescatContextRegistry.getInstance();
        // The connection context is taken before the dialog opens; nothing is bound or saved if
        // the user cancels.
        RescatContext resCatContext = registry.getResourcePaletteContext();
        AdfJndiContext connectionContext =
                resCatContext.getConnectionContext();
        
        OERConnectionDialog dialog = new OERConnectionDialog(descriptor);
        isOk = dialog.runDialog();
        if( ! isOk )
            return false;
        try {
            // The dialog has filled the shared descriptor in place, so its trimmed connection name
            // becomes the JNDI binding name.
            connectionContext.bind(descriptor.getConnectionName(), 
                                   WizardUtils.createReferenceFromDescriptor(descriptor));
            connectionContext.save();
            return true;
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        
        return false;
    }
    
    public boolean invokeEdit(Context ideContext) {
        boolean isOk = false;
        OERConnectionDescriptor descriptor = null;
        String targetConnId = (String) ideContext.getProperty("oracle.jdeveloper.rescat2.connectionId");
        
        RescatContextRegistry registry =
                RescatContextRegistry.getInstance();
        RescatContext resCatContext = registry.getResourcePaletteContext();
        AdfJndiContext connectionContext = resCatContext.getConnectionContext();
        
        try {
            // The lookup result is cast to OERProvider; a NamingException ends the edit with false
            // before any dialog opens.
            OERProvider provider = (OERProvider) connectionContext.lookup(targetConnId);
            descriptor = provider.getConnectionDescriptor();
            // set edit property for dialog
            descriptor.put(OERConnectionDescriptor.EDIT_MODE, "true");
        } catch (NamingException ne) {
           ne.printStackTrace();
           return false;
        }
        
        if( descriptor == null )
            return false;
        
        OERConnectionDialog dialog = new OERConnectionDialog(descriptor);
        isOk = dialog.runDialog();
        if( ! isOk )
            return false;
        
        try {
            // The entry is unbound, its cache cleared and a new reference bound under the same id;
            // the id is reused because the name cannot change in edit mode.
            connectionContext.unbind(targetConnId);
            OERProvider.deleteCache(targetConnId);
            connectionContext.bind(targetConnId, WizardUtils.createReferenceFromDescriptor(descriptor));
            connectionContext.save();
            return true;
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        
        return false;
    }

    public boolean isEditMode(Context ideContext ) {
        String targetConnId = (String) ideContext.getProperty("oracle.jdeveloper.rescat2.connectionId");
        // Null and the empty string both mean create mode.
        return targetConnId != null && targetConnId.length() != 0;
    }
    
    @Override
    public String getShortLabel() {
        return OERResourceBundle.get("OER_WIZARD_SHORTLABEL");
    }

    @Override
    public String getLongLabel() {
        return OERResourceBundle.get("OER_WIZARD_LONGLABEL");
    }

    @Override
    public Icon getIcon() {
        // Loaded on first request and reused for later calls.
        if( imgIcon == null ) {
            imgIcon = new ImageIcon(OERResourceBundle.class.getResource(OERResourceBundle.get("OER_CONNECTION_ICON")));
        }
        return imgIcon;
    }
}
