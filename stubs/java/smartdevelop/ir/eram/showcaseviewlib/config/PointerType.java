// Stand-in for ShowCaseView's PointerType (the guide-popup library; the registry does not serve it).
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum PointerType {
    circle, arrow, none
}
