package uqu.edu.sa;

/**
 * Empty class with no members.
 */
public class DataBindingInfo {

}
