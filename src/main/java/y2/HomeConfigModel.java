package y2;

import model.AppModel;

/**
 * Model of the feedback page: the home config (service numbers, common questions) and the user.
 */
public class HomeConfigModel extends AppModel {
}
