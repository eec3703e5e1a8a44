package b4a.example;

/**
 * Named only as a field type of the main page, which calls nothing in it.
 */
public class dateutils {
}
