package oracle.jdeveloper.rcoeradapter.palette.soa;

/**
 * OER assets that need to take up some post-creation activity like downloading resource files from OER.
 */
public interface IConsumable {
}
