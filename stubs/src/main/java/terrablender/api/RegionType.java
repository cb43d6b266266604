// Stand-in for TerraBlender (1.21.1): the dimension a region belongs to.
package terrablender.api;

public enum RegionType {
    OVERWORLD,
    NETHER
}
