// Stand-in for the image loader type that HomeScreen accepts and never uses.
package c.f.a;

public class g {
}
