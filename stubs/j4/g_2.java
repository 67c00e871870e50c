package j4;

/**
 * Stand-in for Google's data transport factory (TransportFactory, short name j4.g_2); used only
 * as a type.
 */
public interface g_2 {
}
