package model;

/**
 * Model of the launch screen.
 */
public class SplashModel extends AppModel {
}
