// Stand-in for ShowCaseView's DismissType (the guide-popup library; the registry does not serve it).
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    outside, anywhere, targetView
}
