package oracle.jdeveloper.rcoeradapter.palette.soa;

import java.util.List;

/**
 * Interface to hide classes that work with UDDI
 */
public interface IUDDIResource extends IConsumable {

    /**
     * Implementations report whether getUDDIInformation has entries to offer.
     */
    boolean isUDDIInformationAvailable();

    List<UDDIInfo> getUDDIInformation();

}
