package cn.net.talnelin.xcapp.base.entity;

/**
 * 广告
 */
public class BannerInfo {
    public String apptypeId; //应用类型id

    public String appTypeName;

    public String bannerId; //banner唯一编号

    public String bannerTitle; //广告标题

    public String bannerCreateddate; //创建时间

    public String bannerContent; //内容

    /**
     * Kept as a String, so text order puts "10" before "9"; convert before comparing as numbers.
     */
    public String bannerSeq; //顺序

    /**
     * Dates are unparsed Strings in whatever format the source sends.
     */
    public String bannerStartdate; //开始时间

    public String bannerCreator; //创建人

    public String bannerModifier; //修改人

    public String bannerPath; //图片路径

    public String bannerEnddate; //结束时间

    public String bannerModifieddate; //修改时间

    public String bannerType;// 分类

    public String bannerTypeName;

    public String projectName;  //项目名称

    public String bannerCreatorname;// 创建人 中文名字

    public String bannerModifiername;    // 修改人 中文名字

    public String bannerRange;// 区域范围

    public String bannerRangeName;// 范围名称

    public String dataType;// 数据类型
}
