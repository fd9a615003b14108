package model;

/**
 * Model of the main screen, the about page and the city picker.
 */
public class MainModel extends AppModel {
}
