/*
 * Model with no members of its own; everything comes from AppModel.
 */
package y2;

import model.AppModel;

public class CommonModel extends AppModel {
}
