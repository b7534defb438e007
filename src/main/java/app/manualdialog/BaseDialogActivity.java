/*
 * Empty subclass of the miuix AppCompatActivity that dialog activities can extend.
 */
package app.manualdialog;

import miuix.appcompat.app.AppCompatActivity;

public class BaseDialogActivity extends AppCompatActivity {

}
